/*
 * A no-op Animator.AnimatorListener base class. Subclasses can override only onAnimationStart and
 * onAnimationEnd, because the cancel and repeat callbacks are final.
 */
package unnamed;

import android.animation.Animator;

class EmptyAnimatorListener implements Animator.AnimatorListener {
    public EmptyAnimatorListener() {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
