package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

/**
 * Wraps the pre-launch reply's Status and InstantAppPreLaunchInfo in a PreLaunchInfoResult and
 * sets it on the RouteRequest that created this callback.
 */
final class PreLaunchInfoCallback extends InstantAppsCallbacksStub {
   final RouteRequest owner;

   public PreLaunchInfoCallback(RouteRequest owner) {
      this.owner = owner;
   }

   @Override
   public final void onPreLaunchInfo(Status status, InstantAppPreLaunchInfo info) {
      this.owner.setResult(new PreLaunchInfoResult(status, info));
   }
}
