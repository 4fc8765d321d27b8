/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class LogDataSurvivalFlagProvider implements Provider {
    private final Provider factoryProvider;

    public LogDataSurvivalFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each get builds a separate flag and registers it again. The provider keeps no state
        // besides the factory provider.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.log_survival").createFlag("enable_log_data_survival", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static LogDataSurvivalFlagProvider create(Provider provider) {
        return new LogDataSurvivalFlagProvider(provider);
    }
}
