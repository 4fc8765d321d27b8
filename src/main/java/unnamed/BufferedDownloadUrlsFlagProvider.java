/*
 * Builds, on each get, a list-valued flag named background_buffered_download_urls under the
 * SupervisorDownloader__ prefix, tied to debug.aia.buffer_strategy, with four default entries.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class BufferedDownloadUrlsFlagProvider implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // Each default entry has the form size:pattern. For example, 2097152 is paired with
        // .+/atom/patch/.+, and the final entry pairs 1048576 with the broad pattern .+.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factory.get()).withPhenotypePrefix("SupervisorDownloader__").withSystemProperty("debug.aia.buffer_strategy").createFlag("background_buffered_download_urls", "2097152:.+/atom/patch/.+", "2097152:.+:config\\.armeabi.+", "4194304:.+/atom/.+:/.+", "1048576:.+");
        FlagRegistry.checkNotNull(createFlag);
        return createFlag;
    }

    public BufferedDownloadUrlsFlagProvider(Provider provider) {
        this.factory = provider;
    }
}
