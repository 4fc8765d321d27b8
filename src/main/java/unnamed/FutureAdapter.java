/*
 * The completer exists before the resolver runs, so the resolver can complete the future later,
 * from any thread. If the resolver completes the future and then throws, the earlier result stays,
 * because a future completes only once.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Makes a future that a callback-style resolver completes, as CallbackToFutureAdapter does. A
 * resolver that throws fails the future.
 */
public final class FutureAdapter {
  private FutureAdapter() {}

  public static ListenableFuture getFuture(FutureResolver resolver) {
    FutureCompleter completer = new FutureCompleter();
    try {
      resolver.attachCompleter(completer);
    } catch (Exception e) {
      completer.setException(e);
    }
    return completer.future;
  }
}
