/*
 * Supplies the boolean flag "start_breakout_minigame_on_slow_download" under "LoadingUi__", the
 * same prefix as the touch-target provider. get() fetches and scopes the factory, creates the flag
 * with false, registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class StartBreakoutMinigameFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("LoadingUi__");
        final String s = "start_breakout_minigame_on_slow_download";
        // Typed boolean so createFlag's boolean overload is chosen; the flag's value type is set
        // by this declaration, not by the name.
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public StartBreakoutMinigameFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static StartBreakoutMinigameFlagProvider create(final Provider factoryProvider) {
        return new StartBreakoutMinigameFlagProvider(factoryProvider);
    }
}
