/*
 * A listener with one abstract method; the default method forwards to it, so implementers override
 * only onRefCountChanged.
 */
package unnamed;

/** Told the number of running instant-app processes whenever it changes. */
public interface ProcessCountListener {

  void onRefCountChanged(int newCount);

  /** The process record managers call onRefCountChanged under this name. */
  default void onProcessCountChanged(int newCount) {
    onRefCountChanged(newCount);
  }
}
