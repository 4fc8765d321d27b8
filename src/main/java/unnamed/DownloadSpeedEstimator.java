/*
 * Tracks a download status and keeps at most one delayed runnable pending on the main thread.
 * setStatusDelayed replaces whatever runnable was posted before. finish sets status 4, and
 * DownloadTimeoutRunnable works with it through the shared finished flag: whichever of the two
 * runs second calls listener.onFinished.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

public final class DownloadSpeedEstimator {

    static {
        new Logger("DownloadSpeedEstimator");
    }

    public float speed;
    public int status;
    private Runnable existingRunnable;
    public final DownloadListener listener;
    public final LoggingContext loggingContext;
    public final Handler handler;
    public boolean finished = false;

    public final float smoothing;
    public final long minIntervalMs;

    public final long maxIntervalMs;


    /**
     * Sets status 4 through setStatus, which also removes any pending runnable. onFinished fires
     * here only if DownloadTimeoutRunnable has already set finished; otherwise that runnable
     * reports it later.
     */
    public final void finish() {
        loggingContext.setFlag(130);
        setStatus(4);
        if (this.finished) {
            this.listener.onFinished();
        }
    }

    /**
     * The old runnable is removed before the new one is stored, so only one runnable is ever
     * pending. Passing null just cancels. Runnables run on the main looper's thread.
     */
    public final void setStatusDelayed(int status, long delayMillis, Runnable nextRunnable) {
        this.status = status;
        Runnable prevRunnable = this.existingRunnable;
        if (prevRunnable != null) {
            this.handler.removeCallbacks(prevRunnable);
        }

        this.existingRunnable = nextRunnable;
        if (nextRunnable != null) {
            this.handler.postDelayed(nextRunnable, delayMillis);
        }

    }

    public DownloadSpeedEstimator(DownloadListener listener, long minIntervalMs, long maxIntervalMs, float smoothing, LoggingContext loggingContext) {
        this.listener = listener;
        this.minIntervalMs = minIntervalMs;
        this.maxIntervalMs = maxIntervalMs;
        this.smoothing = smoothing;
        this.loggingContext = loggingContext;
        // Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
        // them.
        this.handler = new Handler(Looper.getMainLooper());
        this.speed = 0.0F;
        this.status = 0;
    }

    public final void setStatus(int status) {
        setStatusDelayed(status, 0L, null);
    }
}
