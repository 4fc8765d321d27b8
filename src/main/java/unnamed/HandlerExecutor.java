/*
 * Wraps the single handler given at construction.
 */
package unnamed;

import android.os.Handler;

/** The handler that font requests run on and answer on. */
public final class HandlerExecutor {
  /**
   * Final and package-visible, so other code in this package posts through it directly.
   */
  final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }
}
