package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Result that holds a raw permission level. getStatus returns the same shared Status constant
 * whatever the level, including the -1 used for failure.
 */
public final class CheckResult implements Result {
   public final int permissionLevel;

   public CheckResult(int permissionLevel) {
      this.permissionLevel = permissionLevel;
   }

   @Override
   public final Status getStatus() {
      return Status.a;
   }
}
