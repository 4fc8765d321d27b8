/*
 * Supplies an int flag under "LoadingUi__" that defaults to 1000, and registers it with
 * FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BreakoutMinigameQuickDownloadThresholdTimeoutFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    /**
     * Every call asks flagFactoryProvider for a factory, so the flag is built from whatever
     * factory that provider yields at that moment.
     */
    @Override
    public final Object get() {
        // The int literal 1000 selects an int-valued flag; read in milliseconds, as the flag name
        // suggests, it is one second.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "LoadingUi__").createFlag("breakout_minigame_quick_download_threshold_timeout_ms", 1000);
        FlagRegistry.register(result);
        return result;
    }

    public BreakoutMinigameQuickDownloadThresholdTimeoutFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is kept for later and is not called here.
     */
    public static BreakoutMinigameQuickDownloadThresholdTimeoutFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BreakoutMinigameQuickDownloadThresholdTimeoutFlagProvider(provider);
    }
}
