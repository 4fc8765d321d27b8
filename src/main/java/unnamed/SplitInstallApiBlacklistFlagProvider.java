/*
 * Builds the String-array flag "split_install_api_blacklist" under "Supervisor__". get() fetches
 * and scopes the factory, creates the flag with an empty array, registers it with FlagRegistry and
 * returns it. create() is a static alias for the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class SplitInstallApiBlacklistFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "split_install_api_blacklist";
        // Zero entries are given, and a new empty array is allocated on every get() rather than
        // held in a constant.
        final String[] array = new String[0];
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, array);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public SplitInstallApiBlacklistFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static SplitInstallApiBlacklistFlagProvider create(final Provider factoryProvider) {
        return new SplitInstallApiBlacklistFlagProvider(factoryProvider);
    }
}
