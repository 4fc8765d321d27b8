package unnamed;

import android.os.Handler;

/** The handler that font requests run on and answer on. */
public final class aby {
  final Handler handler;

  public aby(Handler handler) {
    this.handler = handler;
  }
}
