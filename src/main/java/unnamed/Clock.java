/*
 * Subclasses supply nanos(), and read() returns it, so Guava code that takes a Ticker can use a
 * Clock.
 */
package unnamed;

import com.google.common.base.Ticker;

/** Guava's {@link Ticker} under another name: its time source is nanos(). */
public abstract class Clock extends Ticker {

  public abstract long nanos();

  @Override
  public long read() {
    return nanos();
  }
}
