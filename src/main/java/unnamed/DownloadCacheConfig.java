/*
 * Bundles an injected Android Context with a SafePhenotypeFlag for the download cache.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Inject;

/**
 * Holds the context and phenotype flag for the Phonesky download cache.
 */
public final class DownloadCacheConfig {
    /**
     * One static logger under a fixed tag is shared by all instances.
     */
    public static final Logger logger = new Logger("PhoneskyDownloadCache");

    public final Context context;
    public final SafePhenotypeFlag flag;

    @Inject
    public DownloadCacheConfig(Context context, SafePhenotypeFlag flag) {
        this.context = context;
        this.flag = flag;
    }
}
