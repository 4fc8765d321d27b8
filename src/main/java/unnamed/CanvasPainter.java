/*
 * Callback that paints onto a supplied Android Canvas; ScrubberView implements it to draw its
 * scene.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasPainter {
    void draw(Canvas canvas);
}
