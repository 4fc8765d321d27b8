/*
 * Returns a new ARGB bitmap that places the given image on a transparent tile padded by 5% per
 * side, then draws a badge resource over the bottom-right corner. For a 100x100 input, the padding
 * is 5, the tile is 110x110 with the image at (5,5)-(105,105), and the 40x40 badge fills
 * (70,70)-(110,110), overlapping the image.
 */
package com.google.android.instantapps.supervisor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.android.instantapps.supervisor.R;

public class UiUtils {

    public static Bitmap createBadgedBitmap(Context context, Bitmap originalBitmap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The same config serves for decoding the badge and for creating the result, so both keep
        // an alpha channel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Padding around the original bitmap.
        int paddingX = (int) (originalWidth * 0.05f);
        // Truncation to int gives zero padding for dimensions under 20 pixels; for example, 10 *
        // 0.05 = 0.5 becomes 0.
        int paddingY = (int) (originalHeight * 0.05f);

        // (width, height) of bitmap to generate.
        int tileWidth = originalWidth + paddingX * 2;
        int tileHeight = originalHeight + paddingY * 2;

        // (width, height) of the badge.
        int badgeWidth = (int) (originalWidth * 0.4f);
        int badgeHeight = (int) (originalHeight * 0.4f);

        Bitmap bitmapMono = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_lightning_badge, options);

        Bitmap result = Bitmap.createBitmap(tileWidth, tileHeight, options.inPreferredConfig);
        Canvas cv = new Canvas(result);
        Rect dstR = new Rect();
        dstR.left = paddingX;
        dstR.top = paddingY;
        dstR.right = dstR.left + originalWidth;
        dstR.bottom = dstR.top + originalHeight;
        cv.drawBitmap(originalBitmap, null, dstR, null);

        dstR.left = (int) (tileWidth - badgeWidth);
        dstR.top = (int) (tileHeight - badgeHeight);
        dstR.right = tileWidth;
        dstR.bottom = tileHeight;
        cv.drawBitmap(bitmapMono, null, dstR, null);
        // Only the decoded badge is recycled; the caller's original bitmap and the returned result
        // stay usable.
        bitmapMono.recycle();
        return result;
    }
}
