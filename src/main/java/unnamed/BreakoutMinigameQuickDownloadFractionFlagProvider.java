/*
 * Supplies a double flag under "LoadingUi__" that defaults to 0.1, and registers it on every
 * request.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BreakoutMinigameQuickDownloadFractionFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The d suffix makes the default a double, which picks the double-valued createFlag over
        // an int or long one; a plain 0.1 literal is also a double, so the suffix only makes that
        // explicit.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "LoadingUi__").createFlag("breakout_minigame_quick_download_threshold_fraction", 0.1d);
        FlagRegistry.register(result);
        return result;
    }

    public BreakoutMinigameQuickDownloadFractionFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; nothing is read from the provider until get() runs.
     */
    public static BreakoutMinigameQuickDownloadFractionFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BreakoutMinigameQuickDownloadFractionFlagProvider(provider);
    }
}
