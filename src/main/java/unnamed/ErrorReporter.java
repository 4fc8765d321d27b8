/*
 * Holds a listener and an exception as a Runnable, so the error reaches the listener on whatever
 * thread runs it.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

/** Tells the listener that an error happened. */
public final class ErrorReporter implements Runnable {

    public ErrorReporter(SplitDownloadListener listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    public final SplitDownloadListener listener;
    public final Exception error;

    @Override
    public final void run() {
        Logger logger = AtomSplitDownloader.logger;
        // The stored exception is passed through as given.
        listener.onError(error);
    }


}
