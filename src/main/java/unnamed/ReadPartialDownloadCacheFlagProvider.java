/*
 * Provides the boolean flag "supervisor_read_partial_download_cache" under "SupervisorNetwork__".
 * get() pulls the factory from the injected provider, scopes it, creates the flag with false,
 * registers it with FlagRegistry and returns it. The static create() only calls the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ReadPartialDownloadCacheFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNetwork__");
        final String s = "supervisor_read_partial_download_cache";
        // The boolean local picks createFlag's boolean overload, so the flag's value type follows
        // the type declared here.
        final boolean b = false;
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, b);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public ReadPartialDownloadCacheFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static ReadPartialDownloadCacheFlagProvider create(final Provider factoryProvider) {
        return new ReadPartialDownloadCacheFlagProvider(factoryProvider);
    }
}
