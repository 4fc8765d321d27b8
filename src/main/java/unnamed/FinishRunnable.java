/*
 * Checks isRunning at the moment it runs, not when it was built, so stopping the game after this
 * was posted means the callback never runs.
 */
package unnamed;

/**
 * Ends a round on the main thread: the missed cursor stays still for a moment, then the finish
 * callback readies the next round, unless the game has stopped meanwhile.
 */
public final class FinishRunnable implements Runnable {
  private final ScrubberView scrubber;
  private final Runnable callback;

  public FinishRunnable(ScrubberView scrubber, Runnable callback) {
    this.scrubber = scrubber;
    this.callback = callback;
  }

  @Override
  public final void run() {
    if (scrubber.isRunning()) {
      callback.run();
    }
  }
}
