/*
 * Creates a boolean flag whose default is true under the "Logging__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ProgressBarLoggingFlagProvider implements Provider {
    private final Provider factoryProvider;

    public ProgressBarLoggingFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call fetches the factory, then builds and registers a separate flag instance. The
        // provider keeps no reference to it.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Logging__").withSystemProperty("debug.aia.log_progress_bar").createFlag("enable_progress_bar_logging", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static ProgressBarLoggingFlagProvider create(Provider provider) {
        return new ProgressBarLoggingFlagProvider(provider);
    }
}
