/*
 * Provides an int phenotype flag scoped under "SupervisorNetwork__" rather than "Supervisor__".
 * Each get() obtains the factory, applies that prefix and creates "download_network_stack" with 0.
 * It then registers the flag with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DownloadNetworkStackFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNetwork__");
        final String s = "download_network_stack";
        // Declared int, so createFlag resolves to its int overload; writing 0L here would pick the
        // long overload that the prelaunch timeout providers use.
        final int n = 0;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, n);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public DownloadNetworkStackFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static DownloadNetworkStackFlagProvider create(final Provider factoryProvider) {
        return new DownloadNetworkStackFlagProvider(factoryProvider);
    }
}
