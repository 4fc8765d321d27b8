/*
 * Forwards to the observer only those source values for which ReadyPredicate.test returns true.
 * Each subscribe subscribes to the source once and returns its Disposable.
 */
package unnamed;

/** RxJava's ObservableFilter: the source's values that pass the test. */
public final class ObservableFilter extends Observable {
  private final ObservableSource source;

  public ObservableFilter(ObservableSource source, ReadyPredicate predicate) {
    this.source = source;
  }

  @Override
  public final Disposable subscribe(final ResultCallback2 observer) {
    return source.subscribe(new ResultCallback2() {
      @Override
      public void accept(Object value) {
        if (ReadyPredicate.test(value)) {
          observer.accept(value);
        }
      }
    });
  }
}
