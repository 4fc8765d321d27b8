package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * On finish, this stops the view's animation, ends its transition in the parent and then signals
 * completion.
 */
final class AnimationFinishCallback implements Callback {
   final View view;
   final ViewGroup parent;
   final TransitionCompletion completion;

   public AnimationFinishCallback(View view, ViewGroup parent, TransitionCompletion completion) {
      this.view = view;
      this.parent = parent;
      this.completion = completion;
   }

   @Override
   public final void onFinished() {
      this.view.clearAnimation();
      // endViewTransition releases the view that the parent kept for the transition, so completion
      // is signalled only after the view is released.
      this.parent.endViewTransition(this.view);
      this.completion.finish();
   }
}
