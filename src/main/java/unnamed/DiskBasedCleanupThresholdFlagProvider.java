/*
 * Supplies a long flag under "Supervisor__" that defaults to 600, and registers it with
 * FlagRegistry each time one is provided.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DiskBasedCleanupThresholdFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // The L suffix makes 600 a long, which selects the long-valued createFlag; read in
        // megabytes, as the flag name suggests, the default is 600 MB.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("disk_based_cleanup_threshold_mb", 600L);
        FlagRegistry.register(result);
        return result;
    }

    public DiskBasedCleanupThresholdFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is stored and is first dereferenced in get().
     */
    public static DiskBasedCleanupThresholdFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DiskBasedCleanupThresholdFlagProvider(provider);
    }
}
