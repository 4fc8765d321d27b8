package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * List result that carries only a Status. getList always returns null, which is how
 * ListVisitedAppsOperation reports failure.
 */
final class StatusResult implements InstantAppsListResult {
   final Status status;

   public StatusResult(Status status) {
      this.status = status;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final List getList() {
      return null;
   }
}
