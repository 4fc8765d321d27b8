package unnamed;

import android.content.Context;

/**
 * Carries the Context that SmokeTestRegistry passes to the probes.
 */
public final class ContextModule {
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }

  /** The context binding of the module: the context it is handed. */
  public static Context provide(Context context) {
    return context;
  }
}
