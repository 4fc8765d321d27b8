/*
 * When the dismiss animation ends, sets the controller state to 4, one of TransitionController's
 * terminal states, and then finishes the activity.
 */
package unnamed;

import android.animation.Animator;

public final class DismissAnimationListener extends EmptyAnimatorListener {
    final TransitionController controller;

    public DismissAnimationListener(TransitionController transitionController) {
        this.controller = transitionController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.controller.state = 4;
        this.controller.activity.finish();
    }
}
