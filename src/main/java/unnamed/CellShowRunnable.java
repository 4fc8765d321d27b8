/*
 * Animates the cell's paint alpha from its current value up to 255, fully opaque, over 200 ms.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Fades a brick back in when the cleared board is refilled. */
public final class CellShowRunnable implements Runnable {
  private final GridCell cell;

  public CellShowRunnable(GridCell cell) {
    this.cell = cell;
  }

  @Override
  public final void run() {
    ValueAnimator fade = ValueAnimator.ofInt(cell.paint.getAlpha(), 255);
    // Each frame writes the animated int into the cell's paint, so anything drawing with that
    // paint uses the new alpha.
    fade.addUpdateListener(animation -> cell.paint.setAlpha((Integer) animation.getAnimatedValue()));
    fade.setDuration(200L);
    fade.start();
  }
}
