/*
 * Synchronized counters fed by the game. onDown opens a tap slot at zero, recordCount adds broken
 * bricks to the newest slot, and onStart/onStop add each running stretch to playTimeMs. getTaps
 * returns a copy, so later changes do not show through it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Records how the minigame was played: for each tap, the number of bricks broken until the next
 * tap, and how long the game ran.
 */
public final class TouchTracker {
  private final List<Integer> taps = new ArrayList<>();
  /**
   * -1 means not running, so onStop ignores a stop that has no matching start.
   */
  private long startTime = -1L;
  public long playTimeMs;

  public final synchronized void onStart(long now) {
    startTime = now;
  }

  public final synchronized void onStop(long now) {
    if (startTime >= 0L) {
      // Example: start at 1000 and stop at 4000 add 3000; a later start at 5000 and stop at 6000
      // make the total 4000.
      playTimeMs += now - startTime;
      startTime = -1L;
    }
  }

  public final synchronized void onDown() {
    taps.add(0);
  }

  /** Bricks broken during one frame count for the latest tap. */
  public final synchronized void recordCount(int count) {
    // Bricks broken before the first tap, and counts of zero or less, are dropped.
    if (count > 0 && !taps.isEmpty()) {
      int last = taps.size() - 1;
      taps.set(last, taps.get(last) + count);
    }
  }

  public final synchronized List getTaps() {
    return new ArrayList<>(taps);
  }
}
