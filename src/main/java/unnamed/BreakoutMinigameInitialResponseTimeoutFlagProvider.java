/*
 * Supplies an int flag under the "LoadingUi__" prefix that defaults to 3000, and registers it with
 * FlagRegistry each time one is requested.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BreakoutMinigameInitialResponseTimeoutFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Returns Object because the class implements the raw Provider type, so callers must cast the
     * result to SafePhenotypeFlag themselves.
     */
    @Override
    public final Object get() {
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "LoadingUi__").createFlag("breakout_minigame_initial_response_timeout_ms", 3000);
        // Registration comes before the return, so any flag a caller holds has already been passed
        // to the registry.
        FlagRegistry.register(result);
        return result;
    }

    public BreakoutMinigameInitialResponseTimeoutFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    public static BreakoutMinigameInitialResponseTimeoutFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BreakoutMinigameInitialResponseTimeoutFlagProvider(provider);
    }
}
