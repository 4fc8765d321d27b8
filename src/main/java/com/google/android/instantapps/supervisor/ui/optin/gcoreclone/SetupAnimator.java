/*
 * Slides an activity's bottom sheet in from below its resting position while fading the emptySpace
 * view in, and reverses both motions before finishing the activity. The caller builds it with the
 * two views, then calls waitForLayoutAndAnimateIn or showWithoutAnimation, and later animateOut.
 * exiting() reports whether the exit has begun. One int state field, changed by these methods and
 * by animator callbacks, decides which steps may still run.
 */
package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.instantapps.supervisor.util.CollectionUtil;

import java.util.Set;

/** Handles the enter and exit animations of an activity's bottom sheet. */
final class SetupAnimator {

    /**
     * States are compared numerically in animateOut, so both exit states must keep values above
     * STATE_INITIAL and STATE_ANIMATED_IN.
     */
    private static final int STATE_INITIAL = 0;
    private static final int STATE_ANIMATED_IN = 2;
    private static final int STATE_ANIMATING_OUT = 3;
    private static final int STATE_ANIMATED_OUT = 4;

    /**
     * exiting() is true exactly while the state is one of these two, which animateOut sets first
     * to ANIMATING_OUT and then, on animation end, to ANIMATED_OUT.
     */
    private static final Set<Integer> NO_RETURN_STATES =
            CollectionUtil.unmodifiableSetOf(STATE_ANIMATING_OUT, STATE_ANIMATED_OUT);

    private final Activity activity;
    private final View rootView;
    private final View emptySpace;
    private final View bottomSheet;
    private final int animationDuration;

    private int animationState = STATE_INITIAL;

    SetupAnimator(Activity activity, View emptySpace, View bottomSheet) {
        this.activity = activity;
        rootView = activity.findViewById(android.R.id.content);
        // The whole content view stays invisible until the enter animation starts or
        // showWithoutAnimation runs, so the sheet is not drawn at its final place before sliding
        // in.
        rootView.setVisibility(View.INVISIBLE);
        this.emptySpace = emptySpace;
        this.bottomSheet = bottomSheet;
        // The platform's medium animation time is read once and used for both the enter and the
        // exit animations.
        animationDuration =
                activity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    void waitForLayoutAndAnimateIn() {
        // Only runs from the initial state. The sheet's height, needed as the start offset, is not
        // known before layout, so the animation is built inside a global layout callback.
        if (animationState == STATE_INITIAL) {
            bottomSheet
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Global layout fires on every layout pass, so the listener is
                                    // removed first to make this registration start the enter
                                    // animation only once.
                                    bottomSheet
                                            .getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);

                                    // Starts the sheet lower by its full height. For example, a
                                    // 600 px tall sheet starts at translationY 600 and ends at 0.
                                    ObjectAnimator showBottomSheetAnimator =
                                            ObjectAnimator.ofFloat(
                                                    bottomSheet,
                                                    "translationY",
                                                    bottomSheet.getHeight(),
                                                    0);
                                    ObjectAnimator showEmptySpaceAnimator =
                                            ObjectAnimator.ofFloat(
                                                    emptySpace, "alpha", 0.0f, 1.0f);

                                    playAnimations(
                                            showBottomSheetAnimator,
                                            showEmptySpaceAnimator,
                                            new AnimatorListenerStub() {
                                                @Override
                                                public void onAnimationStart(Animator animator) {
                                                    // The state becomes ANIMATED_IN when the animation
                                                    // starts, not when it ends, so animateOut may
                                                    // interrupt the enter animation.
                                                    rootView.setVisibility(View.VISIBLE);
                                                    animationState = STATE_ANIMATED_IN;
                                                }
                                            });
                                }
                            });
        }
    }

    void showWithoutAnimation() {
        emptySpace.setAlpha(1.0f);
        rootView.setVisibility(View.VISIBLE);
        animationState = STATE_ANIMATED_IN;
    }

    void animateOut() {
        // Accepts INITIAL and ANIMATED_IN. Setting ANIMATING_OUT before starting makes repeated
        // calls during the exit return at once.
        if (animationState < STATE_ANIMATING_OUT) {
            animationState = STATE_ANIMATING_OUT;
            // Starting from the current offset and alpha keeps the motion continuous when the exit
            // interrupts the entry. For example, a sheet at 200 of 600 with alpha 0.7 animates
            // from 200 to 600 and from 0.7 to 0.
            float bottomSheetTranslation = bottomSheet.getTranslationY();
            float emptySpaceAlpha = emptySpace.getAlpha();

            ObjectAnimator hideBottomSheetAnimator =
                    ObjectAnimator.ofFloat(
                            bottomSheet,
                            "translationY",
                            bottomSheetTranslation,
                            bottomSheet.getHeight());
            ObjectAnimator hideEmptySpaceAnimator =
                    ObjectAnimator.ofFloat(emptySpace, "alpha", emptySpaceAlpha, 0.0f);

            playAnimations(
                    hideBottomSheetAnimator,
                    hideEmptySpaceAnimator,
                    new AnimatorListenerStub() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            animationState = STATE_ANIMATED_OUT;
                            // Android also calls onAnimationEnd after a cancel, so the activity
                            // finishes whether the exit animation completes or is cancelled.
                            activity.finish();
                        }
                    });
        }
    }

    boolean exiting() {
        return NO_RETURN_STATES.contains(animationState);
    }

    private void playAnimations(
            ObjectAnimator bottomSheetAnimator,
            ObjectAnimator emptySpaceAnimator,
            Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        // Both animators start together and take the interpolator and duration set on the set. The
        // listener is attached to the set, so its start and end callbacks fire once for the pair.
        set.play(bottomSheetAnimator).with(emptySpaceAnimator);
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.setDuration(animationDuration);
        set.addListener(listener);
        set.start();
    }

    /**
     * No-op listener, so each caller overrides only the one callback it needs.
     */
    private static class AnimatorListenerStub implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {}

        @Override
        public void onAnimationEnd(Animator animator) {}

        @Override
        public void onAnimationCancel(Animator animator) {}

        @Override
        public void onAnimationRepeat(Animator animator) {}
    }
}
