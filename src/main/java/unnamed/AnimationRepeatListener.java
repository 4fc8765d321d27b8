/*
 * Reacts to each repeat of an animator by calling the loading fragment's animation view. States 1
 * and 3 pass 258 and 1095 to h, state 2 passes 30 and 150, and any other state skips h; e is
 * called in every case.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationRepeatListener extends AnimatorListenerAdapter {
   final GameLoadingFragment fragment;

   public AnimationRepeatListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      GameLoadingFragment fragment = this.fragment;
      switch(fragment.animationState) {
      case 1:
      case 3:
         fragment.animationView.h(258, 1095);
         break;
      case 2:
         fragment.animationView.h(30, 150);
         break;
      default:
         break;
      }

      this.fragment.animationView.e();
   }
}
