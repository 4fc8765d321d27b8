/*
 * Returns a new bitmap: the given icon is centred on a slightly larger canvas with a badge
 * drawable over its bottom-right corner, and the input bitmap is not changed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class BadgeIconHelper {
    public static Bitmap addBadge(Context context, Bitmap bitmap) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131230863, options);
        // Each side gets 5% padding, truncated, so a 100x100 icon gets 5 px and a 110x110 canvas.
        int paddingX = (int) (((float) bitmap.getWidth()) * 0.05f);
        int paddingY = (int) (((float) bitmap.getHeight()) * 0.05f);
        int outWidth = bitmap.getWidth() + (paddingX * 2);
        int outHeight = bitmap.getHeight() + (paddingY * 2);
        Bitmap.Config config = options.inPreferredConfig;
        Bitmap createBitmap = Bitmap.createBitmap(outWidth, outHeight, config);
        Canvas canvas = new Canvas(createBitmap);
        Rect rect = new Rect();
        rect.left = paddingX;
        rect.top = paddingY;
        rect.right = rect.left + bitmap.getWidth();
        rect.bottom = rect.top + bitmap.getHeight();
        canvas.drawBitmap(bitmap, null, rect, null);
        // The badge covers the bottom-right 40% of the original icon size.
        rect.left = outWidth - ((int) (((float) bitmap.getWidth()) * 0.4f));
        rect.top = outHeight - ((int) (((float) bitmap.getHeight()) * 0.4f));
        // The badge runs past the icon into the padding up to the canvas edge. For a 100x100 icon
        // it spans 70 to 110 on both axes.
        rect.right = outWidth;
        rect.bottom = outHeight;
        canvas.drawBitmap(decodeResource, null, rect, null);
        // The decoded badge is needed only for drawing, so its pixels are released here; the
        // returned bitmap belongs to the caller.
        decodeResource.recycle();
        return createBitmap;
    }
}
