/*
 * Pairs the loop listener registered on the view with the config that was loaded into it.
 */
package unnamed;

final class AnimationBinding {
    final LoopAnimationListener listener;
    final LoadingAnimationConfigParams config;

    public AnimationBinding(LoopAnimationListener loopAnimationListener, LoadingAnimationConfigParams loadingAnimationConfigParams) {
        this.listener = loopAnimationListener;
        this.config = loadingAnimationConfigParams;
    }
}
