/*
 * Holds the display's pixel size, read once at construction, and the canvas set for the current
 * draw. scaleX and scaleY turn pixel sizes into fractions of the screen. The draw methods turn
 * fractions back into pixels of the canvas, so callers work in the unit square throughout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Draws shapes given in fractions of the unit square onto the canvas being drawn, and converts
 * pixel sizes into fractions of the screen.
 */
public final class CanvasHolder {
  /** Set only while ScrubberView.draw runs. */
  public Canvas canvas;
  private final float screenWidth;
  private final float screenHeight;

  public CanvasHolder(WindowManager windowManager) {
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
  }

  /**
   * Example: 270 px on a 1080 px wide screen gives 0.25.
   */
  public final float scaleX(int pixels) {
    return pixels / screenWidth;
  }

  public final float scaleY(int pixels) {
    return pixels / screenHeight;
  }

  public final void drawRect(RectF bounds, Paint paint) {
    // With no canvas set, nothing is drawn, so calls made outside a draw pass are dropped.
    if (canvas != null) {
      canvas.drawRect(toScreenRect(canvas, bounds), paint);
    }
  }

  public final void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
    if (canvas != null) {
      canvas.drawLine(toScreenX(canvas, startX), toScreenY(canvas, startY),
          toScreenX(canvas, stopX), toScreenY(canvas, stopY), paint);
    }
  }

  public static float toScreenX(Canvas canvas, float x) {
    return x * canvas.getWidth();
  }

  public static float toScreenY(Canvas canvas, float y) {
    return y * canvas.getHeight();
  }

  /**
   * Each edge is scaled separately. On an 800 by 600 canvas, bounds (0.25, 0.5, 0.75, 1) become
   * (200, 300, 600, 600). A new RectF is returned and the bounds are left unchanged.
   */
  public static RectF toScreenRect(Canvas canvas, RectF bounds) {
    return new RectF(toScreenX(canvas, bounds.left), toScreenY(canvas, bounds.top),
        toScreenX(canvas, bounds.right), toScreenY(canvas, bounds.bottom));
  }
}
