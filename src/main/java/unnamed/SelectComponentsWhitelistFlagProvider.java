/*
 * Produces the String-array flag "select_components_whitelisted_packages" under "Supervisor__".
 * get() takes and scopes the factory, creates the flag with an empty array, registers it with
 * FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class SelectComponentsWhitelistFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "select_components_whitelisted_packages";
        // The array is allocated anew on each get(), so no two calls share it.
        final String[] array = new String[0];
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, array);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public SelectComponentsWhitelistFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
