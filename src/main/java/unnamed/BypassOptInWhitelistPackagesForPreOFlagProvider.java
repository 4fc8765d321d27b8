/*
 * Supplies a string-array flag under "OptIn__" that defaults to an empty array, and registers
 * every flag it creates before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BypassOptInWhitelistPackagesForPreOFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // With new String[0] as the default, the package list has zero entries until another value
        // is configured.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "OptIn__").createFlag("bypass_opt_in_whitelist_packages_for_pre_o",
                new String[0]);
        FlagRegistry.register(result);
        return result;
    }

    public BypassOptInWhitelistPackagesForPreOFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; storing the provider here defers all factory access to get().
     */
    public static BypassOptInWhitelistPackagesForPreOFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new BypassOptInWhitelistPackagesForPreOFlagProvider(provider);
    }
}
