package unnamed;

import android.animation.Animator;
import android.view.View;

final class ShowAnimationListener extends EmptyAnimatorListener {
    final SlideInLayoutListener listener;

    public ShowAnimationListener(SlideInLayoutListener slideInLayoutListener) {
        this.listener = slideInLayoutListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Content hidden by the TransitionController constructor becomes visible as the animation
        // starts.
        this.listener.controller.contentView.setVisibility(View.VISIBLE);
        this.listener.controller.state = 2;
    }
}
