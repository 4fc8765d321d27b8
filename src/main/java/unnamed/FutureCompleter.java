/*
 * Each method returns false when the future was already completed or cancelled, so callers can
 * tell whether their call took effect. setCancelled does not interrupt.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/** Completes the future made by {@link FutureAdapter#getFuture}; only the first call counts. */
public final class FutureCompleter {
  final SettableFuture<Object> future = SettableFuture.create();

  public final boolean set(Object value) {
    return future.set(value);
  }

  public final boolean setException(Throwable t) {
    return future.setException(t);
  }

  public final boolean setCancelled() {
    return future.cancel(false);
  }
}
