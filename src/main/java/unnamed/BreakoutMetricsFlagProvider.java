/*
 * Creates a boolean flag that defaults to false under the "LoadingUi__" phenotype prefix, with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BreakoutMetricsFlagProvider implements Provider {
    private final Provider factoryProvider;

    public BreakoutMetricsFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Every get builds and registers a fresh flag, so repeated calls register again.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("LoadingUi__").createFlag("enable_breakout_minigame_metrics_logging", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static BreakoutMetricsFlagProvider create(Provider provider) {
        return new BreakoutMetricsFlagProvider(provider);
    }
}
