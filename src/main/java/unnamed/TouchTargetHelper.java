package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

/** Helper class for expanding the hitbox of a view without expanding the view bounds, allowing small
 * views to be clickable while reducing noticeable layout changes.
 */
public final class TouchTargetHelper {
   static {
      new Logger("TouchTargetHelper");
   }

   public final SafePhenotypeFlag enabledFlag;

   @Inject
   public TouchTargetHelper(SafePhenotypeFlag enabledFlag) {
      this.enabledFlag = enabledFlag;
   }

   /**
    * The work is posted to the container's queue, so the expansion happens after this call
    * returns, not during it.
    */
   public final void expandTouchTarget(View target, ViewGroup container) {
      container.post(new TouchTargetRunnable(this, target, container));
   }
}
