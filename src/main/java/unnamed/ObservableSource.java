/*
 * Anything that takes a callback for its values and returns a Disposable for that subscription.
 */
package unnamed;

/** RxJava's ObservableSource: a source that observers subscribe to. */
public interface ObservableSource {
  Disposable subscribe(ResultCallback2 observer);
}
