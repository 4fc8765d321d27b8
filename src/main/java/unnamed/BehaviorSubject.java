/*
 * Keeps one volatile latest value and a copy-on-write list of observers. d can therefore iterate
 * over the observers while other threads subscribe or dispose.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * RxJava's BehaviorSubject: it keeps the latest value and hands it to each
 * new subscriber first.
 */
public final class BehaviorSubject extends Subject {
  private final CopyOnWriteArrayList<ResultCallback2> observers = new CopyOnWriteArrayList<>();
  /**
   * null means no value yet, which is why h() tests for null.
   */
  private volatile Object value;

  /** create. */
  public static BehaviorSubject j() {
    return new BehaviorSubject();
  }

  /** onNext. */
  @Override
  public final void d(Object next) {
    ObjectHelper.a(next, "onNext called with null.");
    // The value is stored before delivery, so an observer that subscribes meanwhile is replayed
    // the new value.
    value = next;
    for (ResultCallback2 observer : observers) {
      // Observers are called on the caller's thread, in the order they subscribed.
      observer.accept(next);
    }
  }

  /** hasValue. */
  public final boolean h() {
    return value != null;
  }

  /** getValue: the latest value, or null before the first. */
  public final Object f() {
    return value;
  }

  /** hasObservers. */
  public final boolean a() {
    return !observers.isEmpty();
  }

  @Override
  public final Disposable subscribe(ResultCallback2 observer) {
    observers.add(observer);
    Object current = value;
    // A subscriber that arrives before the first value gets nothing until d is called.
    if (current != null) {
      observer.accept(current);
    }
    // Disposing removes one registration; an observer subscribed twice needs two disposals.
    return () -> observers.remove(observer);
  }
}
