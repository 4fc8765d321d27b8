/*
 * Supplies a flag under "SupervisorNetwork__" whose default is two hostnames, and registers it
 * with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DnsPrefetchHostnamesFlagProvider implements Provider {
    private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

    @Override
    public final Object get() {
        // Both hostnames are passed after the flag name as separate string arguments, so the
        // default holds two entries in that order.
        SafePhenotypeFlag result = ((SafePhenotypeFlagFactory) flagFactoryProvider.get()).withPhenotypePrefix(
                "SupervisorNetwork__").createFlag("dns_prefetch_hostnames",
                "playatoms-pa.googleapis.com", "playatoms.googleusercontent.com");
        FlagRegistry.register(result);
        return result;
    }

    public DnsPrefetchHostnamesFlagProvider(
            Provider<SafePhenotypeFlagFactory> provider) {
        flagFactoryProvider = provider;
    }


    /**
     * Static factory; the factory provider is stored and is not called until get().
     */
    public static DnsPrefetchHostnamesFlagProvider create(
            Provider<SafePhenotypeFlagFactory> provider) {
        return new DnsPrefetchHostnamesFlagProvider(provider);
    }
}
