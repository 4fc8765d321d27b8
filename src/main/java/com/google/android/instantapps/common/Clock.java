/*
 * Puts both system clocks behind overridable methods; elapsedRealtime counts from boot, includes
 * deep sleep and does not jump when the wall clock is changed.
 */
package com.google.android.instantapps.common;

import android.os.SystemClock;

/** Gives the time: wall-clock milliseconds and milliseconds since boot. */
public class Clock {

  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
