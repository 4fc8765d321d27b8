package com.google.android.instantapps.common.clearcut;

import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.clearcut.Counters;
import com.google.android.instantapps.common.G;
import com.google.android.instantapps.common.Logger;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;

/**
 * Utility class for wrapping Clearcut Counters.
 */
public class ClearcutCounters {

  private static final Logger logger = new Logger("ClearcutCounters");

  /**
   * Caches keyed by counter name, so each key maps to one Counters object; ArrayMap is
   * unsynchronized, so access goes through the synchronized getters.
   */
  private final Map<String, Counters.LongHistogram> longHistograms = new ArrayMap<>();
  private final Map<String, Counters.Counter> counters = new ArrayMap<>();
  /**
   * Lazy defers building Counters until it is first needed.
   */
  private final Lazy<Counters> lazyCounters;

  @Inject
  public ClearcutCounters(Lazy<Counters> lazyCounters) {
    this.lazyCounters = lazyCounters;
  }

  /** Mirrors the {@link Counters#logAllAsync()} method. */
  public void logAllAsync() {
    Counters counters = lazyCounters.get();
    if (counters != null) {
      logger.d("Logging all counters async");
      counters.logAllAsync();
    } else {
      logger.d("No-op logAllAsync()");
    }
  }

  /**
   * Logs an event on a {@link Counters.Counter}.
   *
   * @param dimension the dimension (user cohort) to associate with this event.
   * @param key the {@link Counters.Counter} key.
   */
  public void logEvent(final byte[] dimension, final String key) {
    if (!isEnabled()) {
      logger.d("Counters disabled; skipping log event for %s", key);
      return;
    }

    // The class-wide lock keeps setting the dimension and incrementing together, so no thread on
    // any instance can swap the dimension in between.
    synchronized (ClearcutCounters.class) {
      lazyCounters.get().setDimensionsInstance(dimension);
      getCounter(key).increment();
      logger.d("Incremented %s", key);
    }
  }

  /** {@link #logEvent} under the name some callers use. */
  public void logCounter(byte[] dimension, String key) {
    logEvent(dimension, key);
  }

  /** {@link #logAllAsync} under the name some callers use. */
  public void flush() {
    logAllAsync();
  }

  /**
   * Logs a timeline event on a {@link Counters.LongHistogram}.
   *
   * @param dimension the dimension (user cohort) to associate with this event.
   * @param key the {@link Counters.LongHistogram} key.
   * @param elapsed the elapsed time in milliseconds.
   */
  public void logTimelineEvent(byte[] dimension, final String key, long elapsed) {
    if (!isEnabled()) {
      logger.d("Counters disabled; %s @ %dms", key, elapsed);
      return;
    }

    synchronized (ClearcutCounters.class) {
      lazyCounters.get().setDimensionsInstance(dimension);
      getLongHistogram(key).increment(elapsed);
      logger.d("Logged %s @ %dms", key, elapsed);
    }
  }

  /** Whether or not counters are enabled. */
  public boolean isEnabled() {
    // Counters count as enabled only when maxSamplesPerCounter is 2 or more; 0 or 1 turns every
    // logging call into a no-op.
    return G.maxSamplesPerCounter.get() >= 2;
  }

  /** Creates a new {@link ClearcutTimer}. */
  public ClearcutTimer newTimer(byte[] dimension) {
    return new ClearcutTimer(dimension);
  }

  /**
   * Creates the counter on first use of a key and returns the cached one afterwards.
   */
  private synchronized Counters.Counter getCounter(String key) {
    if (!counters.containsKey(key)) {
      counters.put(key, lazyCounters.get().newCounter(key));
    }
    return counters.get(key);
  }

  private synchronized Counters.LongHistogram getLongHistogram(String key) {
    if (!longHistograms.containsKey(key)) {
      longHistograms.put(key, lazyCounters.get().newLongHistogram(key));
    }
    return longHistograms.get(key);
  }

  /** A simple timer class that logs how long a counter has been open. */
  public class ClearcutTimer {

    /**
     * Not final: setDimension may change it, and incrementTo uses whatever value is current when
     * it runs.
     */
    private byte[] dimension;
    private final long startElapsedRealtime;

    private ClearcutTimer(@Nullable byte[] dimension) {
      this.dimension = dimension;
      // elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not skew
      // durations.
      this.startElapsedRealtime = SystemClock.elapsedRealtime();
    }

    /**
     * Logs the time elapsed since this timer was created with the provided key.
     *
     * @param key the {@link Counters.LongHistogram} key
     */
    public void incrementTo(String key) {
      if (!isEnabled()) {
        logger.d("No-op incremented timer: %s", key);
        return;
      }

      synchronized (ClearcutCounters.class) {
        lazyCounters.get().setDimensionsInstance(dimension);
        // Measured from creation, not from the last call: created at 1000 ms, calls at 1250 and
        // 1400 log 250 and 400. Read after the lock is held, so lock wait is included.
        long duration = SystemClock.elapsedRealtime() - startElapsedRealtime;
        getLongHistogram(key).increment(duration);
        logger.d("Incremented %s for %dms", key, duration);
      }
    }

    /**
     * Sets the dimension for this timer. Useful if this timer is launched in one user cohort and
     * finished in another
     */
    public void setDimension(byte[] dimension) {
      this.dimension = dimension;
    }
  }
}
