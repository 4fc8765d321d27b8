package unnamed;

import com.google.android.instantapps.common.Logger;

/** Calls onProgress on the given listener. */
public final class ProgressReporter {

    public ProgressReporter(SplitDownloadListener listener) {
        this.listener = listener;
    }

    public final SplitDownloadListener listener;

    /**
     * Arguments arrive as (copied, total) and are passed to onProgress as (total, copied), the
     * order its listeners take.
     */
    public final void report(long bytesCopiedSoFar, long totalSize) {
        Logger logger = AtomSplitDownloader.logger;
        listener.onProgress(totalSize, bytesCopiedSoFar);
    }
}
