/*
 * Keeps one value and a map from observers to their owners. observe and setValue change state
 * under the instance lock, then deliver outside it on the main thread. Owners that are destroyed
 * activities are pruned on each of those calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that observers hear on the main thread each time it is set, and on observing when it
 * is already set. An observer whose owner is an activity that is finishing or destroyed is
 * skipped.
 */
public class ObservableValue {
  /**
   * This private marker tells an unset value apart from a null one, so setting null still counts
   * and is delivered.
   */
  private static final Object NOT_SET = new Object();
  private final Map<ValueObserver, LifecycleHolder> observers = new LinkedHashMap<>();
  private Object value = NOT_SET;

  public void observe(LifecycleHolder owner, ValueObserver observer) {
    Object current;
    synchronized (this) {
      removeDestroyedOwners();
      // The map is keyed by observer, so observing again with the same observer replaces its owner
      // instead of adding a second entry.
      observers.put(observer, owner);
      current = value;
    }
    if (current != NOT_SET) {
      // Only a value that is already set is replayed to a new observer, and off the main thread
      // that delivery is posted for later.
      runOnMainThread(() -> deliver(observer, owner, current));
    }
  }

  public final synchronized boolean hasObservers() {
    return !observers.isEmpty();
  }

  public synchronized Object getValue() {
    return value == NOT_SET ? null : value;
  }

  public void setValue(Object newValue) {
    Map<ValueObserver, LifecycleHolder> targets;
    synchronized (this) {
      value = newValue;
      removeDestroyedOwners();
      // The observers are copied under the lock, so delivery walks a snapshot while other threads
      // can change the map.
      targets = new LinkedHashMap<>(observers);
    }
    runOnMainThread(() -> {
      for (Map.Entry<ValueObserver, LifecycleHolder> entry : targets.entrySet()) {
        deliver(entry.getKey(), entry.getValue(), newValue);
      }
    });
  }

  private void removeDestroyedOwners() {
    Iterator<LifecycleHolder> it = observers.values().iterator();
    while (it.hasNext()) {
      LifecycleHolder owner = it.next();
      // Only destroyed activities are removed. A finishing one stays registered, but deliver gives
      // it nothing.
      if (owner instanceof Activity && ((Activity) owner).isDestroyed()) {
        it.remove();
      }
    }
  }

  private static void deliver(ValueObserver observer, LifecycleHolder owner, Object value) {
    if (owner instanceof Activity
        && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed())) {
      return;
    }
    observer.onValue(value);
  }

  private static void runOnMainThread(Runnable runnable) {
    // On the main thread delivery runs at once; from any other thread it is posted to the main
    // looper.
    if (Looper.getMainLooper().isCurrentThread()) {
      runnable.run();
    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }
}
