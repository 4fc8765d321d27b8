/*
 * A Provider that always hands out the same static ArchiveLock, so every archive store that
 * injects it waits on one gate.
 */
package unnamed;

import javax.inject.Provider;

/** Provides the one ArchiveLock that every archive store of the process shares. */
public final class ArchiveLockProvider implements Provider<ArchiveLock> {
  private static final ArchiveLock LOCK = new ArchiveLock();

  @Override
  public ArchiveLock get() {
    return LOCK;
  }

  /**
   * Each call makes a new provider, but all of them return the same LOCK.
   */
  public static ArchiveLockProvider create() {
    return new ArchiveLockProvider();
  }
}
