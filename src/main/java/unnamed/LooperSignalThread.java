package unnamed;

import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.Semaphore;

final class LooperSignalThread extends HandlerThread {

	final Semaphore releaseSignal;

	/**
	 * Creates a {@code LooperSignalThread} instance.
	 *
	 * @param name  the name for {@code HandlerThread}
	 */
	public LooperSignalThread(final String name, final Semaphore releaseSignal) {
		super(name, Process.THREAD_PRIORITY_BACKGROUND);
		this.releaseSignal = releaseSignal;
	}

	/**
	 * Releases {@code releaseSignal} once the looper is prepared.
	 */
	@Override
    protected final void onLooperPrepared() {
        // Runs on the new thread before its loop starts, so a caller blocked acquiring the
        // semaphore can then use the looper.
        releaseSignal.release();
    }
}
