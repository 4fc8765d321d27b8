/*
 * DisposableSet collects these handles and calls dispose on each one when it is cleared.
 */
package unnamed;

/** A subscription to an EventStream: disposing it stops further values. */
public interface Disposable {
  void dispose();
}
