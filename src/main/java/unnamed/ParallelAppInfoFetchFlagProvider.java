/*
 * Builds, on each get, a boolean flag named parallel_app_info_fetch under the
 * SupervisorDownloader__ prefix, tied to the system property debug.aia.parallel_app_info.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ParallelAppInfoFetchFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The default is false, so parallel fetching needs an explicit override to turn on.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.parallel_app_info").createFlag("parallel_app_info_fetch", false);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public ParallelAppInfoFetchFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
