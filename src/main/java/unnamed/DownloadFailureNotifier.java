/*
 * Carries a listener and an exception as a Runnable, so AssemblyTask can report a failed download
 * on the provider's executor.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

/** Notifies the listener that download + assembly failed. */
public final class DownloadFailureNotifier implements Runnable {

    public DownloadFailureNotifier(SplitDownloadListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    public final SplitDownloadListener listener;
    public final Exception error;

    @Override
    public final void run() {
        Logger logger = AtomSplitDownloader.logger;
        // Passes along the exact exception it was given, unwrapped.
        listener.onError(error);
    }
}
