/*
 * Supplies the boolean flag "use_pipes_for_microdump_logging" under "Supervisor__". get() fetches
 * the factory from the injected provider, scopes it, creates the flag with false, registers it
 * with FlagRegistry and returns it. create() wraps the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class UsePipesForMicrodumpFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "use_pipes_for_microdump_logging";
        // Boolean-typed, so createFlag's boolean overload is used and the flag's value type is
        // boolean.
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public UsePipesForMicrodumpFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static UsePipesForMicrodumpFlagProvider create(final Provider factoryProvider) {
        return new UsePipesForMicrodumpFlagProvider(factoryProvider);
    }
}
