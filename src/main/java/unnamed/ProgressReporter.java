package unnamed;

import com.google.android.instantapps.common.Logger;

/** Calls onProgress on the given listener. */
public final class ProgressReporter {

    public ProgressReporter(SplitDownloadListener listener) {
        this.listener = listener;
    }

    public final SplitDownloadListener listener;

    /**
     * Arguments arrive as (total, copied) and are passed on in that order, the one its listeners take.
     */
    public final void report(long totalSize, long bytesCopiedSoFar) {
        Logger logger = AtomSplitDownloader.logger;
        listener.onProgress(totalSize, bytesCopiedSoFar);
    }
}
