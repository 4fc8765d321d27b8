/*
 * Relays the end of a view animation to its parent. When the Animation finishes, an EndRunnable
 * that carries this listener is posted to the parent instead of running inside the animation
 * callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
   /**
    * The three fields are kept for the posted EndRunnable, which receives this whole listener.
    */
   final ViewGroup parent;
   final View view;
   final TransitionCompletion completion;

   public AnimationEndListener(ViewGroup parent, View view, TransitionCompletion completion) {
      this.parent = parent;
      this.view = view;
      this.completion = completion;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // Posting defers the end work to a later pass of the parent's message queue.
      this.parent.post(new EndRunnable(this));
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
