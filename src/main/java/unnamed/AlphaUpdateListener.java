/*
 * Cross-fades the scrubber's drawn parts against its text views on each animation frame.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Fades the minigame in (its range and cursor) and the loading texts around it out, as the
 * animated value goes from 0 to 255.
 */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final ScrubberView scrubber;

  public AlphaUpdateListener(ScrubberView scrubber) {
    this.scrubber = scrubber;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The cast needs an animator of int values, such as one built with ofInt.
    int alpha = (Integer) animation.getAnimatedValue();
    // Both paints change under the scrubber's lock, so code holding that lock sees them change
    // together.
    synchronized (scrubber) {
      scrubber.range.paint.setAlpha(alpha);
      scrubber.cursor.paint.setAlpha(alpha);
    }
    // Inverts the 0 to 255 alpha into a 0 to 1 view alpha: 51 gives 1 - 0.2 = 0.8.
    float textAlpha = 1.0f - alpha / 255.0f;
    ScrubberView.setViewAlpha(scrubber.headerView, textAlpha);
    ScrubberView.setViewAlpha(scrubber.leftView, textAlpha);
    ScrubberView.setViewAlpha(scrubber.footerView, textAlpha);
  }
}
