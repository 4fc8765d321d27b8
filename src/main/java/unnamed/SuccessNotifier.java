/*
 * Wraps a listener and a SplitsResult so completion can be delivered later by whichever thread
 * runs this Runnable.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

/** Notifies the listener of the splits that are available. */
public final class SuccessNotifier implements Runnable {

    public SuccessNotifier(SplitDownloadListener listener, SplitsResult splits) {
        this.listener = listener;
        this.splits = splits;
    }

    public final SplitDownloadListener listener;
    public final SplitsResult splits;

    @Override
    public final void run() {
        Logger logger = AtomSplitDownloader.logger;
        // Passes the result's splits field, not the SplitsResult wrapper.
        listener.onComplete(splits.splits);
    }
}
