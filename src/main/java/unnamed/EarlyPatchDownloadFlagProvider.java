/*
 * Builds, on each get, a boolean flag named enable_dna_early_patch_download under the
 * SupervisorDownloader__ prefix, tied to the system property debug.aia.early_patch_download.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class EarlyPatchDownloadFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The default is false, so the feature stays off unless the flag source or the property
        // sets it.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.early_patch_download").createFlag("enable_dna_early_patch_download", false);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public EarlyPatchDownloadFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
