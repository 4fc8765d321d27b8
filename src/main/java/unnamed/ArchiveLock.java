/*
 * A gate that counts running refreshes, with await blocking until that count returns to zero.
 * Every refresh shares one monitor, the lock object itself.
 */
package unnamed;

/**
 * Guards the archive directory while it is refreshed: readers await the end of a running refresh
 * before they list or open archives. The refresh work is the task given at construction (none:
 * refresh only passes through the gate).
 */
public final class ArchiveLock {
  private final Runnable refreshTask;
  /**
   * A count and not a boolean, so overlapping refreshes from several threads keep readers waiting
   * until the last one ends. For example, two refreshes start and the count is 2; one ends and it
   * drops to 1, which still blocks readers.
   */
  private int refreshing;

  public ArchiveLock() {
    this(null);
  }

  public ArchiveLock(Runnable refreshTask) {
    this.refreshTask = refreshTask;
  }

  /** Runs the refresh; readers that await meanwhile wait for it to end. */
  public void refresh() {
    synchronized (this) {
      refreshing++;
    }
    // The decrement is in finally, so a task that throws still releases waiting readers; the
    // exception propagates after the count drops.
    try {
      if (refreshTask != null) {
        refreshTask.run();
      }
    } finally {
      synchronized (this) {
        refreshing--;
        // notifyAll wakes every waiting reader, and each one rechecks the count in its loop.
        notifyAll();
      }
    }
  }

  /** Returns once no refresh is running; an interrupt ends the wait early. */
  public synchronized void await() {
    // Waiting in a loop guards against spurious wakeups and against another refresh that started
    // before this thread woke.
    while (refreshing > 0) {
      try {
        wait();
      } catch (InterruptedException e) {
        // The interrupt flag is restored before returning. The caller may then go on while a
        // refresh is still running, so it should check the flag.
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
}
