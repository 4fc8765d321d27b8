/*
 * Wraps one Context, fixed at construction, so that providers can hand it out.
 */
package unnamed;

import android.content.Context;

public final class AppContextModule {
  public final Context context;

  public AppContextModule(Context context) {
    this.context = context;
  }
}
