/*
 * A Result that also carries a Bitmap, returned by getBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Result;

public interface InstantAppsBitmapResult extends Result {
    Bitmap getBitmap();
}
