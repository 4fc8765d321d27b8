/*
 * A single check that compares the current thread's looper with the main looper.
 */
package unnamed;

import android.os.Looper;

/** Thread checks of the loading screens. */
public final class Threads {
  private Threads() {}

  /** Throws unless called on the main (UI) thread. */
  public static void ensureMainThread() {
    // On a thread with no looper, myLooper is null, which is never the main looper, so the call
    // throws there too.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Must be called on the main thread");
    }
  }
}
