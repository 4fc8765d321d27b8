/*
 * The listener keeps only the fragment; a new DelayedPostScheduler is made for each loaded
 * composition.
 */
package unnamed;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Once the breakout loader's animation is loaded, schedules the end of the loading animation from
 * the composition's frame rate.
 */
public final class CompositionLoadedListener implements LottieOnCompositionLoadedListener {
  private final BreakoutLoadingFragment fragment;

  public CompositionLoadedListener(BreakoutLoadingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(LottieComposition composition) {
    // The composition is passed to scheduleDelayedAction unchanged.
    new DelayedPostScheduler(fragment).scheduleDelayedAction(composition);
  }
}
