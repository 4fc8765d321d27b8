/*
 * Builds, on each get, a boolean flag named enable_fail_over_to_full_original_apk under the
 * SupervisorDownloader__ prefix.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class FailOverToFullApkFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // Unlike its sibling downloader flags, this one has no withSystemProperty step, and its
        // default is true.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").createFlag("enable_fail_over_to_full_original_apk", true);
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public FailOverToFullApkFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
