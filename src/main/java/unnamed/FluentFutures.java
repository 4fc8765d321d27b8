/*
 * Wraps a ListenableFuture in a FluentFuture for chained calls; a future that already is a
 * FluentFuture comes back as is.
 */
package unnamed;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Guava's {@link FluentFuture#from(ListenableFuture)} under another name. */
public final class FluentFutures {

  private FluentFutures() {}

  public static <V> FluentFuture<V> from(ListenableFuture<V> future) {
    return FluentFuture.from(future);
  }
}
