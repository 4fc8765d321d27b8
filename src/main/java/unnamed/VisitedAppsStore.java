/*
 * Opens the private preferences file visitedInstantApps once, at construction, and exposes it
 * through a public field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class VisitedAppsStore {
   public final SharedPreferences prefs;

   @Injected
   public VisitedAppsStore(Context context) {
      SharedPreferences prefs = context.getSharedPreferences("visitedInstantApps", 0);
      this.prefs = prefs;
   }
}
