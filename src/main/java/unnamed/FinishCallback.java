/*
 * Holds the scrubber's lock while clearing cursor.bounced, so the change is ordered with other
 * code synchronized on the same scrubber.
 */
package unnamed;

/** After a miss, puts the cursor back on the range, ready for the next launch. */
public final class FinishCallback implements Runnable {
  private final ScrubberView scrubber;

  public FinishCallback(ScrubberView scrubber) {
    this.scrubber = scrubber;
  }

  @Override
  public final void run() {
    synchronized (scrubber) {
      scrubber.cursor.bounced = false;
    }
  }
}
