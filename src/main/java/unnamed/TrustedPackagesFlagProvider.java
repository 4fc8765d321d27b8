/*
 * Supplies the String-array flag "trusted_packages" under the "SpeedBump__" prefix. get() fetches
 * and scopes the factory, creates the flag with an empty array, registers it with FlagRegistry and
 * returns it. create() returns a new instance.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class TrustedPackagesFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("SpeedBump__");
        final String s = "trusted_packages";
        // The array is allocated fresh on each get(), so it is never shared with the
        // trusted-callers flag, which gets its own.
        final String[] array = new String[0];
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, array);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public TrustedPackagesFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static TrustedPackagesFlagProvider create(final Provider factoryProvider) {
        return new TrustedPackagesFlagProvider(factoryProvider);
    }
}
