/*
 * Creates a boolean flag, false by default, from a phenotype prefix and a debug system-property
 * key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class LatencyLoggingFlagProvider implements Provider {
    private final Provider factoryProvider;

    public LatencyLoggingFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Because registration comes before the return, every flag this provider hands out has
        // gone through FlagRegistry.register.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("InstantApps__").withSystemProperty("debug.aia.latency_logging").createFlag("enable_latency_funnel_logging", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
