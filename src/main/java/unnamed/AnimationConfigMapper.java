/*
 * Turns each selected config into an AnimationBinding. It hands the config's asset path to the
 * view's g and calls n. It then registers a fresh LoopAnimationListener through b and pairs that
 * listener with the config.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationConfigMapper implements ValueMapper {
    public final LottieAnimationView animationView;

    public AnimationConfigMapper(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final Object apply(Object obj) {
        LottieAnimationView lottieAnimationView = this.animationView;
        LoadingAnimationConfigParams config = (LoadingAnimationConfigParams) obj;
        lottieAnimationView.g(config.assetPath);
        lottieAnimationView.n();
        LoopAnimationListener loopAnimationListener = new LoopAnimationListener(lottieAnimationView);
        lottieAnimationView.b(loopAnimationListener);
        return new AnimationBinding(loopAnimationListener, config);
    }
}
