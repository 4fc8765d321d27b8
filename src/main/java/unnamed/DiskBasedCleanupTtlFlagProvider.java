/*
 * Supplies a long flag under "Supervisor__" whose default is three days in milliseconds, and
 * registers it before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class DiskBasedCleanupTtlFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // TimeUnit.DAYS.toMillis(3) is 3 × 86,400,000 = 259,200,000; toMillis returns a long, so
        // the long-valued createFlag is used.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("disk_based_cleanup_ttl_ms", TimeUnit.DAYS.toMillis(3));
        FlagRegistry.register(flag);
        return flag;
    }

    public DiskBasedCleanupTtlFlagProvider(Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory equivalent to the constructor; the provider is not called here.
     */
    public static DiskBasedCleanupTtlFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DiskBasedCleanupTtlFlagProvider(provider);
    }
}
