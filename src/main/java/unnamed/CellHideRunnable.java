/*
 * Animates the cell's paint alpha from its current value down to 0 over 200 ms.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Fades a broken brick out. */
public final class CellHideRunnable implements Runnable {
  private final GridCell cell;

  public CellHideRunnable(GridCell cell) {
    this.cell = cell;
  }

  @Override
  public final void run() {
    // Because the fade starts from the current alpha, a half-faded brick fades on from where it
    // is.
    ValueAnimator fade = ValueAnimator.ofInt(cell.paint.getAlpha(), 0);
    fade.addUpdateListener(animation -> cell.paint.setAlpha((Integer) animation.getAnimatedValue()));
    fade.setDuration(200L);
    fade.start();
  }
}
