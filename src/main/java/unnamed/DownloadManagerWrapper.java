/*
 * Wraps the platform DownloadManager to remove a download by id and to look up the URI of a
 * downloaded file. The manager is fetched from the context once, at construction.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class DownloadManagerWrapper {

    static {
        new Logger("DownloadManagerWrapper");
    }

    public final DownloadManager downloadManager;
    public final SafePhenotypeFlag flag;

    
    public final void removeById(long id) {
        downloadManager.remove(id);
    }
    
    @InjectConstructor
    protected DownloadManagerWrapper(Context context,
                                     SafePhenotypeFlag safePhenotypeFlag) {
        // "download" is the DownloadManager system service name; the result is cast to that type.
        this.downloadManager = (DownloadManager) context.getSystemService("download");
        this.flag = safePhenotypeFlag;
    }

    public final Uri getUriForId(long id) {
        // Returns the platform's URI for the downloaded file, or null when it reports none for
        // this id.
        return downloadManager.getUriForDownloadedFile(id);
    }
}
