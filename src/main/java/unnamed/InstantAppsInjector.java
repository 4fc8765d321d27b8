/*
 * setUp and init do the same thing: each calls the inherited inject with the given context.
 */
package unnamed;

import android.content.Context;

/** ActivityInjector2 under the names the screening activity and hygiene service use. */
public final class InstantAppsInjector extends ActivityInjector2 {
  public static void setUp(Context context) {
    inject(context);
  }

  public static void init(Context context) {
    inject(context);
  }
}
