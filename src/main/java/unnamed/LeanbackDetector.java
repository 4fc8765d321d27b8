/*
 * Reports whether the device runs as a television. It needs both the leanback system feature and a
 * UI mode type of 4, which is Configuration.UI_MODE_TYPE_TELEVISION.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;

public final class LeanbackDetector {
   /**
    * Static, so every instance reports the first answer computed in the process; null means no
    * answer has been computed yet.
    */
   private static Boolean cachedResult = null;
   private final Context context;

   @Injected
   public LeanbackDetector(Context context) {
      this.context = context;
   }

   public final synchronized boolean isLeanback() {
      if (cachedResult == null) {
         boolean hasLeanback = this.context.getPackageManager().hasSystemFeature("android.software.leanback");
         boolean isTelevision = false;
         if (hasLeanback) {
            // The UI mode is checked only when the feature is present; a null manager counts as
            // not a television.
            UiModeManager uiModeManager = (UiModeManager)this.context.getSystemService("uimode");
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
               isTelevision = true;
            }
         }
         cachedResult = isTelevision;
      }

      return cachedResult;
   }
}
