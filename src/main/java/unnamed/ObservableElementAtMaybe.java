/*
 * Passes only the first value of its source to the observer, then disposes the source
 * subscription.
 */
package unnamed;

/** RxJava's firstElement (ObservableElementAtMaybe). */
public final class ObservableElementAtMaybe extends Single {
  private final ObservableSource source;

  public ObservableElementAtMaybe(ObservableSource source) {
    this.source = source;
  }

  @Override
  public final Disposable subscribe(final ResultCallback2 observer) {
    final boolean[] done = {false};
    final Disposable[] upstream = {null};
    upstream[0] = source.subscribe(new ResultCallback2() {
      @Override
      public void accept(Object value) {
        synchronized (done) {
          if (done[0]) {
            return;
          }
          done[0] = true;
        }
        observer.accept(value);
        // upstream is still null when the source delivers during its own subscribe call. The check
        // after subscribe disposes it in that case.
        if (upstream[0] != null) {
          upstream[0].dispose();
        }
      }
    });
    synchronized (done) {
      if (done[0]) {
        upstream[0].dispose();
      }
    }
    // The upstream Disposable is returned, so disposing it cancels the source before any value
    // arrives.
    return upstream[0];
  }
}
