/*
 * Wraps one of two animation kinds: each constructor stores its argument in the matching field and
 * sets the other field to null, so callers can test which one is present.
 */
package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

final class AnimationHolder {
   public final Animator animator;
   public final Animation animation;

   public AnimationHolder(Animator animator) {
      super();
      this.animator = animator;
      this.animation = null;
   }

   public AnimationHolder(Animation animation) {
      super();
      this.animator = null;
      this.animation = animation;
   }
}
