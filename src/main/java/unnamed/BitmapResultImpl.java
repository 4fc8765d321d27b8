package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;

/**
 * Immutable result that pairs a Status with a Bitmap. The bitmap is taken out of a
 * BitmapTeleporter once, at construction time.
 */
final class BitmapResultImpl implements InstantAppsBitmapResult {
   private final Status status;
   private final Bitmap bitmap;

   public BitmapResultImpl(Status status, BitmapTeleporter teleporter) {
      this.status = status;
      Bitmap bitmap;
      // A null teleporter gives a null bitmap, which is how GetBitmapOperation builds its failure
      // result.
      if(teleporter != null) {
         bitmap = teleporter.get();
      } else {
         bitmap = null;
      }

      this.bitmap = bitmap;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final Bitmap getBitmap() {
      return this.bitmap;
   }
}
