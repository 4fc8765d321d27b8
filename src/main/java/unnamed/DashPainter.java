/*
 * Holds the paint, dash pattern and cached dash effects for drawing the aiming line, all sized
 * from screen density. create uses 6 dp dashes and gaps, a 96 dp length and a 2 dp stroke. Only
 * the first of the 30 effects is built up front. index, angle and anchor are mutable drawing state
 * left to the caller.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PathEffect;

/**
 * The dashed aiming line of the minigame. Its dashes march by cycling through 30 phases, one per
 * frame; the aim flips between LEFT and RIGHT as a drag passes the anchor by more than swing.
 */
public final class DashPainter {
  public static final double LEFT = Math.PI * 3.0 / 4.0;
  public static final double RIGHT = Math.PI / 4.0;

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final PathEffect[] effects = new PathEffect[30];
  public final float[] intervals;
  public final float phaseStep;
  public final int length;
  /** How far (as a fraction of the anchor view) a drag must pass the anchor to flip the aim. */
  public final float swing = 0.05f;
  public int index;
  public double angle = RIGHT;
  public float anchor;

  private DashPainter(float dash, int length, float strokeWidth) {
    this.intervals = new float[] {dash, dash};
    // One period is a dash plus an equal gap, 2 * dash, split into one step per effect. At density
    // 2 the dash is 12 px, so each step is 24 / 30 = 0.8 px.
    this.phaseStep = 2.0f * dash / effects.length;
    this.length = length;
    paint.setColor(0xFFFFFFFF);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    effects[0] = DashEffectFactory.createDashEffect(intervals, 0.0f);
  }

  public static DashPainter create(Resources res, CanvasHolder holder) {
    float density = res.getDisplayMetrics().density;
    return new DashPainter(6.0f * density, (int) (96.0f * density), 2.0f * density);
  }
}
