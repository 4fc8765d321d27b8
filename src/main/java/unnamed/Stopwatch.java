/*
 * Measures nanoseconds from the given clock: start records a clock reading, elapsed adds the
 * running span to elapsedNanos, and reset clears the total and stops; start throws
 * IllegalStateException if already running.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

/**
 * Guava's {@link com.google.common.base.Stopwatch}, whose fields its callers read and write
 * (Guava's are private), over a {@link Clock}.
 */
public final class Stopwatch {
  public final Clock clock;
  public boolean running;
  public long elapsedNanos;
  public long startTime;

  public Stopwatch(Clock clock) {
    this.clock = Preconditions.checkNotNull(clock, "ticker");
  }

  public Stopwatch start() {
    Preconditions.checkState(!running, "This stopwatch is already running.");
    running = true;
    startTime = clock.nanos();
    return this;
  }

  public Stopwatch reset() {
    elapsedNanos = 0;
    running = false;
    return this;
  }

  public long elapsed(TimeUnit desiredUnit) {
    // Example: started at 100 ns with 1,000 ns already kept, a reading of 2,600 gives 3,500 ns;
    // conversion truncates, so 1,999,999 ns is 1 ms.
    long nanos = running ? clock.nanos() - startTime + elapsedNanos : elapsedNanos;
    return desiredUnit.convert(nanos, TimeUnit.NANOSECONDS);
  }
}
