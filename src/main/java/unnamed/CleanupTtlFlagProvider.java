/*
 * Supplies a long flag under "Supervisor__" whose default is 30 days expressed in milliseconds,
 * and registers it before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class CleanupTtlFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // TimeUnit.DAYS.toMillis(30) is 30 × 86,400,000 = 2,592,000,000, which is more than an int
        // can hold, so the default is a long.
        SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "Supervisor__").createFlag("cleanup_ttl_ms", TimeUnit.DAYS.toMillis(30));
        FlagRegistry.register(flag);
        return flag;
    }

    public CleanupTtlFlagProvider(Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the provider is not called until get().
     */
    public static CleanupTtlFlagProvider create(Provider<SafePhenotypeFlagFactory> provider) {
        return new CleanupTtlFlagProvider(provider);
    }
}
