package unnamed;

/** RxJava's Observable under its minified name (on the tree's EventStream). */
public abstract class gdr extends EventStream implements gds {
  /** subscribe(Observer): the observer gets each value until it is disposed. */
  public final void bF(gfh observer) {
    observer.onSubscribe(subscribe(observer));
  }

  /** startWith: the given value first, then this stream's values. */
  public final gdr bE(final Object first) {
    final gdr source = this;
    return new gdr() {
      @Override
      public Disposable subscribe(ResultCallback2 observer) {
        observer.accept(first);
        return source.subscribe(observer);
      }
    };
  }
}
