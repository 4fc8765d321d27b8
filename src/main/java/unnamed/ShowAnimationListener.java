package unnamed;

import android.animation.Animator;

final class ShowAnimationListener extends EmptyAnimatorListener {
    final SlideInLayoutListener listener;

    public ShowAnimationListener(SlideInLayoutListener slideInLayoutListener) {
        this.listener = slideInLayoutListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Content hidden by the TransitionController constructor becomes visible (0 is
        // View.VISIBLE) as the animation starts.
        this.listener.controller.contentView.setVisibility(0);
        this.listener.controller.state = 2;
    }
}
