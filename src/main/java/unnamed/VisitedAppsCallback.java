package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Wraps the visited-applications reply in a ListResultImpl and sets it on the
 * ListVisitedAppsOperation that created this callback.
 */
final class VisitedAppsCallback extends InstantAppsCallbacksStub {
   final ListVisitedAppsOperation owner;

   public VisitedAppsCallback(ListVisitedAppsOperation owner) {
      this.owner = owner;
   }

   @Override
   public final void onVisitedApplications(Status status, List applications) {
      this.owner.setResult(new ListResultImpl(applications, status));
   }
}
