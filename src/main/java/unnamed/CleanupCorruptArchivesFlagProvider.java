/*
 * Supplies a boolean flag under "InstantApps__" that defaults to true, with a system property name
 * given to the factory before the flag is created and registered.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CleanupCorruptArchivesFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The prefix is applied first and the system property second; createFlag then runs on the
        // factory that results from both calls.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "InstantApps__").withSystemProperty("debug.aia.cleanup_bad_archives").createFlag(
                "cleanup_corrupt_archives", true);
        FlagRegistry.register(flag);
        return flag;
    }

    public CleanupCorruptArchivesFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is kept for later and is not called here.
     */
    public static CleanupCorruptArchivesFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new CleanupCorruptArchivesFlagProvider(provider);
    }
}
