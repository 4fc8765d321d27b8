package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;

/**
 * Receives the opt-in reply and sets an OptInResult on the OptInOperation that created it. All
 * other reply handlers keep their throwing defaults.
 */
final class OptInCallback extends InstantAppsCallbacksStub {
   final OptInOperation owner;

   public OptInCallback(OptInOperation owner) {
      this.owner = owner;
   }

   @Override
   public final void onOptInInfo(Status status, OptInInfo info) {
      this.owner.setResult(new OptInResult(status, info));
   }
}
