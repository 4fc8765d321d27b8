/*
 * Holds a horizontal bar in relative coordinates: a width that callers move between minWidth and
 * maxWidth, a center, and a fixed top and height. bounds is recomputed from width and center
 * whenever either changes. The paint starts fully transparent.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

final class RangeIndicator {
    public float width;
    private float center;
    public final RectF bounds;
    public float maxWidth;
    public float minWidth;
    public final float extent;
    public final Paint paint;

    public RangeIndicator(float maxWidth, float minWidth, float relTop, float height, float extent, int color) {
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        this.extent = extent;
        bounds = new RectF();
        paint = new Paint();
        paint.setColor(color);
        paint.setAlpha(0);
        width = minWidth;
        center = 0.5f;
        bounds.top = relTop;
        bounds.bottom = relTop + height;
        updateBounds();
    }

    /**
     * Clamps the center so the bar stays inside 0..1. With width 0.2, a request of 0.95 becomes
     * 0.9 and -0.3 becomes 0.1.
     */
    final void moveCenter(float newCenter) {
        float half = width * 0.5f;
        center = Math.max(half, Math.min(1.0f - half, newCenter));
        updateBounds();
    }

    public final void updateBounds() {
        float half = width * 0.5f;
        bounds.left = center - half;
        bounds.right = center + half;
    }
}
