/*
 * Links an upstream Disposable to a consumer. onSubscribe stores the upstream, accept forwards
 * values until dispose is called, and dispose cancels the upstream.
 */
package unnamed;

/** RxJava's LambdaObserver: hands each value to onNext until disposed. */
public final class LambdaObserver implements ResultCallback2, Disposable {
  private final Consumer onNext;
  private Disposable upstream;
  private boolean disposed;

  public LambdaObserver(Consumer onNext) {
    this.onNext = onNext;
  }

  final synchronized void onSubscribe(Disposable upstream) {
    this.upstream = upstream;
    // If dispose came before the upstream was set, the upstream is cancelled here at once.
    if (disposed) {
      upstream.dispose();
    }
  }

  @Override
  public final void accept(Object value) {
    if (!disposed) {
      onNext.accept(value);
    }
  }

  @Override
  public final void dispose() {
    Disposable current;
    // This lock pairs with the one in onSubscribe, so the upstream is disposed either here or
    // there. The dispose call itself runs outside the lock.
    synchronized (this) {
      disposed = true;
      current = upstream;
    }
    if (current != null) {
      current.dispose();
    }
  }
}
