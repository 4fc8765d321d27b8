package unnamed;

import android.support.v4.view.animation.FastOutSlowInInterpolator;

/** The support library's fast-out-slow-in curve under the name TransitionController uses. */
public final class AnimationInterpolator extends FastOutSlowInInterpolator {}
