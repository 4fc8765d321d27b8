/*
 * A class that cannot be instantiated and holds one shared ClearcutCounters, built once when the
 * class loads.
 */
package unnamed;

import com.google.android.instantapps.common.clearcut.ClearcutCounters;

/**
 * Whether the isolated processes record their timeline events: they are logged on the clearcut
 * counters (ClearcutCounters.logTimelineEvent), so the timeline is on while the counters are.
 * isEnabled reads the flag on each call.
 */
public final class TimelineClocks {
  /**
   * The supplier given to ClearcutCounters returns null on every call.
   */
  public static final ClearcutCounters DEFAULT = new ClearcutCounters(() -> null);

  private TimelineClocks() {}
}
