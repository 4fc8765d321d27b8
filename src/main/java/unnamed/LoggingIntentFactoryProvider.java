/*
 * Injection provider that builds a new LoggingIntentFactory on each get call from a phenotype flag
 * and two activity classes.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class LoggingIntentFactoryProvider implements Provider<LoggingIntentFactory> {
    private final Provider<Class> controllerClassProvider;
    private final Provider<Class> launcherClassProvider;
    private final Provider<SafePhenotypeFlag> phenotypeFlagProvider;

    @Override
    public final LoggingIntentFactory get() {
        // Order matters here: the launcher class becomes primaryClass, opened in state 3, and the
        // controller class becomes secondaryClass, opened in state 4.
        return new LoggingIntentFactory(this.phenotypeFlagProvider.get(), this.launcherClassProvider.get(), this.controllerClassProvider.get());
    }

    public LoggingIntentFactoryProvider(Provider<SafePhenotypeFlag> phenotypeFlagProvider, Provider<Class> launcherClassProvider, Provider<Class> controllerClassProvider) {
        this.phenotypeFlagProvider = phenotypeFlagProvider;
        this.launcherClassProvider = launcherClassProvider;
        this.controllerClassProvider = controllerClassProvider;
    }
}
