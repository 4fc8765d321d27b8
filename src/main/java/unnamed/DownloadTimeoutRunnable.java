/*
 * Delayed step for DownloadSpeedEstimator that marks it finished and reports completion when the
 * download has already reached status 4.
 */
package unnamed;

public final class DownloadTimeoutRunnable implements Runnable {

    public final DownloadSpeedEstimator estimator;

    public DownloadTimeoutRunnable(DownloadSpeedEstimator estimator) {
        super();
        this.estimator = estimator;
    }

    @Override
    public final void run() {
        DownloadSpeedEstimator de = this.estimator;
        // Calls onFinished only if finish has run and finished was not yet set. Setting finished
        // afterwards lets a later finish call report instead.
        if (de.status == 4) {
            if (!de.finished) {
                de.listener.onFinished();
            }
        }
        de.finished = true;
    }
}
