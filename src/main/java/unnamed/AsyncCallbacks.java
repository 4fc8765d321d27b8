/*
 * A static forwarding helper that cannot be instantiated.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Guava's {@link Futures#addCallback} under another name. */
public final class AsyncCallbacks {

  private AsyncCallbacks() {}

  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    // The callback runs on the executor when the future completes, or as soon as the executor
    // takes it if the future is already done.
    Futures.addCallback(future, callback, executor);
  }
}
