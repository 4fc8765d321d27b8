/*
 * Keeps waiting observers in a copy-on-write list until c stores the one value; c then notifies
 * that list outside the lock and clears it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * RxJava's SingleSubject: its owner sets its one value (c = onSuccess);
 * later values are ignored. Subscribers get the value, at once when it is already set.
 */
public final class SingleSubject extends Single {
  private final CopyOnWriteArrayList<ResultCallback2> observers = new CopyOnWriteArrayList<>();
  private Object value;
  private boolean done;

  /** create. */
  public static SingleSubject g() {
    return new SingleSubject();
  }

  /** onSuccess. */
  public final void c(Object success) {
    ObjectHelper.a(success, "onSuccess called with null.");
    // subscribe checks done and adds under this same lock, so an observer is either in the list c
    // iterates or sees done and gets the value directly.
    synchronized (this) {
      if (done) {
        return;
      }
      value = success;
      done = true;
    }
    for (ResultCallback2 observer : observers) {
      observer.accept(success);
    }
    observers.clear();
  }

  /** onSuccess with a flag. */
  public final void setEnabled(boolean enabled) {
    c(Boolean.valueOf(enabled));
  }

  @Override
  public final Disposable subscribe(ResultCallback2 observer) {
    synchronized (this) {
      if (!done) {
        observers.add(observer);
        return () -> observers.remove(observer);
      }
    }
    // A late subscriber is called synchronously on the subscribing thread, and its disposable does
    // nothing.
    observer.accept(value);
    return () -> {};
  }
}
