/*
 * Builds, on each get, a long flag named total_inflated_patch_size_limit under the
 * SupervisorDownloader__ prefix, tied to debug.aia.patch_size_limit.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class InflatedPatchSizeLimitFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The default is Long.MAX_VALUE, the largest long, so no long total can exceed it unless
        // the flag is overridden.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.patch_size_limit").createFlag("total_inflated_patch_size_limit", Long.MAX_VALUE);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public InflatedPatchSizeLimitFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
