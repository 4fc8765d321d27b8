/*
 * Failure result for an icon request: getBitmap gives null and getStatus gives a new Status with
 * code 17 on each call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Status;

final class FailedIconResult
    implements InstantAppsBitmapResult
{

    @Override
    public final Bitmap getBitmap()
    {
        return null;
    }

    @Override
    public final Status getStatus()
    {
        return new Status(17);
    }

    public FailedIconResult()
    {
    }
}
