/*
 * Holds the counter shared by all sessions of a queue; InstallQueue increments it before use, so
 * ids start at 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Installation session id generator
 */
final class SessionIdGenerator {
  public final AtomicInteger counter;

  @Injectable
  public SessionIdGenerator() {
    this.counter = new AtomicInteger(0);
  }
}
