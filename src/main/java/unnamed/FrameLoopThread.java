/*
 * Worker thread that calls ScrubberView.tick() at about 60 frames per second until running is
 * cleared or the thread is interrupted.
 */
package unnamed;

import android.os.SystemClock;

final class FrameLoopThread extends Thread {
    private final ScrubberView owner;
    public volatile boolean running;  // read by run() on worker thread

    public FrameLoopThread(ScrubberView owner) {
        this.owner = owner;
        running = true;
    }

    @Override
    public final void run() {
        long start = SystemClock.uptimeMillis();
        long frame = 0L;
        while (running) {
            owner.tick();
            frame++;
            // Each target is measured from the start time rather than from the previous frame, so
            // sleep error does not build up. Frame 3 targets start + 50 ms, and a late frame skips
            // sleeping to catch up.
            long target = (frame * 1000L) / 60L + start;
            long wait = target - SystemClock.uptimeMillis();
            if (wait <= 0) {
                continue;
            }
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // An interrupt ends the loop and sets the interrupt flag again so code that checks
                // it can still see it.
                running = false;
                Thread.currentThread().interrupt();
            }
        }
    }
}
