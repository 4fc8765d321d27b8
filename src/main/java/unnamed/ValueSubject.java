/*
 * Keeps observers in a copy-on-write list and the latest value in a volatile field. onNext stores
 * the value, then delivers it to each current observer. subscribe adds the observer, replays the
 * latest non-null value, and returns a Disposable that removes that observer.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stream that its owner feeds with onNext; it keeps the latest value and hands it to each new
 * subscriber first (RxJava's BehaviorSubject in spirit).
 */
public final class ValueSubject extends EventStream {
  private final CopyOnWriteArrayList<ResultCallback2> observers = new CopyOnWriteArrayList<>();
  private volatile Object latest;

  public static ValueSubject create() {
    return new ValueSubject();
  }

  public final void onNext(Object value) {
    latest = value;
    // The loop walks a snapshot, so observers added or removed during delivery do not disturb it.
    for (ResultCallback2 observer : observers) {
      observer.accept(value);
    }
  }

  @Override
  public final Disposable subscribe(ResultCallback2 observer) {
    // The observer is added before latest is read, so an onNext running at the same time reaches
    // it by replay, by the loop or both, but never by neither.
    observers.add(observer);
    Object value = latest;
    // A null latest means there is nothing to replay, so onNext(null) looks the same as no value.
    if (value != null) {
      observer.accept(value);
    }
    return () -> observers.remove(observer);
  }
}
