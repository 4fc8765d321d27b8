/*
 * Receives the bitmap reply for a GetBitmapOperation and sets it on that operation as a
 * BitmapResultImpl. Only onBitmap is overridden, so other handled reply codes throw.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

final class BitmapCallback extends InstantAppsCallbacksStub {
   final GetBitmapOperation owner;

   public BitmapCallback(GetBitmapOperation owner) {
      this.owner = owner;
   }

   @Override
   public final void onBitmap(Status status, BitmapTeleporter teleporter) {
      this.owner.setResult(new BitmapResultImpl(status, teleporter));
   }
}
