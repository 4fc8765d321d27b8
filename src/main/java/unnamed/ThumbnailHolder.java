/*
 * Carries a bitmap that may be null; a holder with a null bitmap serves as the icon pipeline's
 * starting value.
 */
package unnamed;

import android.graphics.Bitmap;

final class ThumbnailHolder {
  final Bitmap bitmap;

  public ThumbnailHolder(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
