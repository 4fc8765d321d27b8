/*
 * Runs an activity's entry and exit transitions and tracks progress in state. It is 0 at
 * construction, 2 once the show animation starts and 4 after the dismiss animation ends, with 3
 * and 4 listed as terminal. Listeners call playAnimators to run two animators together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

import java.util.Set;

public final class TransitionController {
    public static final Set terminalStates = SmallSets.newSet(new Integer[]{3, 4});
    public int state = 0;
    public final Activity activity;
    public final View contentView;
    public final View fadeView;
    private final int animationDuration;
    public final View slideView;

    public TransitionController(Activity activity, View fadeView, View slideView) {
        this.activity = activity;
        this.contentView = this.activity.findViewById(android.R.id.content);
        // View.INVISIBLE keeps views in layout, so slideView is measured before the
        // slide-in reads its height.
        this.contentView.setVisibility(View.INVISIBLE);
        this.fadeView = fadeView;
        this.slideView = slideView;
        // The platform's medium animation time, shared by every transition this controller plays.
        this.animationDuration = this.activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public final void playAnimators(ObjectAnimator objectAnimator, ObjectAnimator otherAnimator, Animator.AnimatorListener animatorListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators start together, and the set's interpolator and duration override their
        // own.
        animatorSet.play(objectAnimator).with(otherAnimator);
        animatorSet.setInterpolator(new AnimationInterpolator());
        animatorSet.setDuration((long) this.animationDuration);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }
}
