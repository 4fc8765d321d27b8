/*
 * Drawing state of one grid brick: its rectangle, an anti-aliased paint in its colour, the handler
 * and whether it is still shown.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;

/**
 * One brick of the minigame's grid. Its fades run through view, the main-thread handler, since
 * the frame loop runs on its own thread.
 */
public final class GridCell {
  public final RectF bounds;
  public final Paint paint;
  public final Handler view;
  /**
   * Starts true, so every new cell is drawn until something clears it.
   */
  public boolean visible = true;

  public GridCell(RectF bounds, int color, Handler view) {
    this.bounds = bounds;
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setColor(color);
    this.view = view;
  }
}
