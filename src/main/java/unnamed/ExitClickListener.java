/*
 * Handles the exit click. It reports action 1 and flag 105, sets display state 3 and refreshes the
 * UI. If loading is unfinished and progress is below 0.75, it also switches the animation to state
 * 3.
 */
package unnamed;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
   public final GameLoadingFragment fragment;

   public ExitClickListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View pointless) {
      GameLoadingFragment fragment = this.fragment;
      fragment.callbacks.onAction(1);
      fragment.loggingContext.setFlag(105);
      fragment.displayState2 = 3;
      fragment.updateUi();
      if (!fragment.loadComplete && fragment.progressFraction < 0.75) {
         fragment.setAnimationState(3);
      }

   }
}
