/*
 * Base for streams: subclasses supply subscribe, and bF and bE are built on top of it.
 */
package unnamed;

/** RxJava's Observable (on the tree's EventStream). */
public abstract class Observable extends EventStream implements ObservableSource {
  /** subscribe(Observer): the observer gets each value until it is disposed. */
  public final void bF(LambdaObserver observer) {
    // onSubscribe gets the Disposable only after subscribe returns, so any values sent during
    // subscribe reach the observer first.
    observer.onSubscribe(subscribe(observer));
  }

  /** startWith: the given value first, then this stream's values. */
  public final Observable bE(final Object first) {
    final Observable source = this;
    return new Observable() {
      @Override
      public Disposable subscribe(ResultCallback2 observer) {
        // The first value is delivered at once, on every subscription, before the source is
        // subscribed.
        observer.accept(first);
        return source.subscribe(observer);
      }
    };
  }
}
