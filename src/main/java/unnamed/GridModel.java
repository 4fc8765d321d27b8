/*
 * Splits a box given in unit-square coordinates into a 10 by 12 grid of cells that share one
 * colour and one handler. The thin line paint uses the same colour, with a stroke width of one
 * device-independent pixel.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** The minigame's bricks: 10 rows of 12 cells filling the given box of the unit square. */
public final class GridModel {
  public final float left;
  public final float top;
  public final float right;
  public final float bottom;
  public final float width;
  public final float height;
  public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final GridCell[][] cells = new GridCell[10][12];
  /** Scratch list of the cells a frame's cursor may hit. */
  public final List<GridCell> visibleCells = new ArrayList<>();

  public GridModel(Resources res, Handler handler, float left, float top, float right,
      float bottom, int color) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    // Derived once. The edges are final, so the cell bounds computed below stay valid.
    this.width = right - left;
    this.height = bottom - top;
    linePaint.setColor(color);
    // density is the number of device pixels per dp, so the stroke is 1 dp thick on any screen.
    linePaint.setStrokeWidth(res.getDisplayMetrics().density);
    for (int r = 0; r < 10; r++) {
      for (int c = 0; c < 12; c++) {
        // Each edge is left + c * width / 12, so neighbouring cells compute their shared edge with
        // the same expression and meet exactly. Example: with left 0 and width 1.2, column 2 spans
        // 0.2 to 0.3; with top 0 and height 1, row 3 spans 0.3 to 0.4.
        RectF bounds = new RectF(left + c * width / 12.0f, top + r * height / 10.0f,
            left + (c + 1) * width / 12.0f, top + (r + 1) * height / 10.0f);
        cells[r][c] = new GridCell(bounds, color, handler);
      }
    }
  }
}
