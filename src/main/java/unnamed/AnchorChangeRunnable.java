/*
 * Hands the scrubber's touch listener from one view to another when run; either view may be null.
 */
package unnamed;

import android.view.View;

/** Moves the minigame's touch listening from the old anchor view to the new one. */
public final class AnchorChangeRunnable implements Runnable {
  private final ScrubberView scrubber;
  private final View oldView;
  private final View newView;

  public AnchorChangeRunnable(ScrubberView scrubber, View oldView, View newView) {
    this.scrubber = scrubber;
    this.oldView = oldView;
    this.newView = newView;
  }

  @Override
  public final void run() {
    // Clearing before setting means that when both views are the same one, the scrubber is still
    // listening at the end.
    if (oldView != null) {
      oldView.setOnTouchListener(null);
    }
    if (newView != null) {
      newView.setOnTouchListener(scrubber);
    }
  }
}
