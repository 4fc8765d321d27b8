/*
 * Subclasses define subscribe; each call registers one observer and returns the Disposable for
 * that subscription.
 */
package unnamed;

/** A stream of values, handed to each subscriber's accept (an RxJava Observable in spirit). */
public abstract class EventStream {
  public abstract Disposable subscribe(ResultCallback2 observer);
}
