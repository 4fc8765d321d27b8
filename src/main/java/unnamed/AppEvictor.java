/*
 * A single operation that frees space by removing the instant app that was used least recently.
 */
package unnamed;

/** Makes room by removing the instant app that was used least recently. */
public interface AppEvictor {
  void removeLeastRecentlyUsedApp();
}
