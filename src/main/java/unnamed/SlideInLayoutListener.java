/*
 * Starts the entry animation after a layout pass, once slideView's height is known. slideView
 * moves up from one full height below its place to rest, while fadeView fades from transparent to
 * opaque.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

public final class SlideInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TransitionController controller;

    public SlideInLayoutListener(TransitionController transitionController) {
        this.controller = transitionController;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the animation starts only once even though layout passes keep coming.
        this.controller.slideView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.controller.playAnimators(ObjectAnimator.ofFloat(this.controller.slideView, "translationY", new float[]{(float) this.controller.slideView.getHeight(), 0.0f}), ObjectAnimator.ofFloat(this.controller.fadeView, "alpha", new float[]{0.0f, 1.0f}), new ShowAnimationListener(this));
    }
}
