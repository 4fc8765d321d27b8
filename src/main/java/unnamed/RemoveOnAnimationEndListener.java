/*
 * Removes each animation from the host's animations collection when it ends, so finished
 * animations do not stay in it; repeat and start events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

final class RemoveOnAnimationEndListener implements Animation.AnimationListener {
  final LoadingScreenFragment host;

  public RemoveOnAnimationEndListener(LoadingScreenFragment host) {
    this.host = host;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    host.animations.remove(animation);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {}

  @Override
  public final void onAnimationStart(Animation animation) {}
}
