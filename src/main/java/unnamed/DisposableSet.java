/*
 * Collects subscription handles under the object's lock and disposes of them as a batch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Subscriptions held together so that they can be disposed of at once. */
public class DisposableSet {
  private final List<Disposable> disposables = new ArrayList<>();

  public final synchronized void add(Disposable disposable) {
    disposables.add(disposable);
  }

  /** Disposes of every held subscription; the set can be used again. */
  public final void clear() {
    // The list is copied and emptied while the lock is held, but dispose runs outside it. A
    // dispose that adds to this set therefore cannot deadlock or change the list being walked.
    List<Disposable> held;
    synchronized (this) {
      held = new ArrayList<>(disposables);
      disposables.clear();
    }
    for (Disposable disposable : held) {
      disposable.dispose();
    }
  }
}
