/*
 * Wraps one animation in an AnimationSet and ends the parent's view transition for the child once
 * the animation is finished or is no longer being drawn. Drawing sets pendingFrame, and a run
 * posted on the parent clears it and posts itself again. If a whole post cycle passes with no
 * frame drawn, or finished is set, run calls endViewTransition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    private boolean pendingFrame = true;
    private final View child;
    private final ViewGroup parent;
    private boolean finished;
    private boolean ended;

    public ViewTransitionAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        parent = viewGroup;
        child = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation) {
        pendingFrame = true;
        if (finished) {
            if (!ended) {
                // After finishing, keeps reporting true until run has ended the transition, then
                // reports false.
                return true;
            }
            return false;
        }
        if (!super.getTransformation(currentTime, transformation)) {
            finished = true;
            ViewHelper.postEnd(parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Either condition ends the transition; setting ended is what lets getTransformation start
        // returning false.
        if (finished || !pendingFrame) {
            parent.endViewTransition(child);
            ended = true;
            return;
        }
        pendingFrame = false;
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        pendingFrame = true;
        if (finished) {
            if (!ended) {
                return true;
            }
            return false;
        }
        if (!super.getTransformation(currentTime, transformation, scale)) {
            finished = true;
            ViewHelper.postEnd(parent, this);
        }
        return true;
    }
}
