/*
 * Animator listener that, on each repeat, hands the stored range's loopbackFrame and endFrame to
 * the view's h and then calls e. With the default short range that is h(30, 150), after
 * FrameRangeConsumer's first h(0, 150).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

final class LoopAnimationListener extends AnimatorListenerAdapter {
    private final LottieAnimationView animationView;
    public FrameRange currentRange;

    public LoopAnimationListener(LottieAnimationView animationView1) {
        animationView = animationView1;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            // FrameRangeConsumer must set currentRange before the first repeat; only the view is
            // null-checked.
            FrameRange range = currentRange;
            lottieAnimationView.h(range.loopbackFrame, range.endFrame);
            animationView.e();
        }
    }
}
