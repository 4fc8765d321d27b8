package com.google.android.instantapps.common;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for classes that could be closed only one time.
 */
public abstract class OnceCloseable implements SafeCloseable {
  private final AtomicBoolean isClosed = new AtomicBoolean(false);

  protected abstract void doClose();

  @Override
  public void close() {
    // compareAndSet lets only the first close() run doClose, even across threads. Later calls do
    // nothing.
    if (isClosed.compareAndSet(false, true)) {
      doClose();
    }
  }
}
