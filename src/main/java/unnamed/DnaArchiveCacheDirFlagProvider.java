/*
 * Supplies a string flag under "InstantApps__" that defaults to an empty string, with a system
 * property name also set on the factory, and registers the flag before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DnaArchiveCacheDirFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // Here the system property name is applied before the prefix, the reverse of the order
        // used in the other flags that take a property.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withSystemProperty(
                "debug.aia.archive_cache_dir").withPhenotypePrefix("InstantApps__").createFlag(
                "dna_archive_cache_dir", "");
        FlagRegistry.register(result);
        return result;
    }

    public DnaArchiveCacheDirFlagProvider(Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is only stored until get() runs.
     */
    public static DnaArchiveCacheDirFlagProvider create(Provider<SafePhenotypeFlagFactory> provider) {
        return new DnaArchiveCacheDirFlagProvider(provider);
    }
}
