/*
 * Takes each AnimationBinding from the controller's pipeline and picks a frame range. It starts
 * that range on the view and stores it on the listener so repeats use it.
 */
package unnamed;

public final class FrameRangeConsumer implements ResultCallback2 {
    public final LoadingAnimationController controller;

    public FrameRangeConsumer(LoadingAnimationController controller1) {
        controller = controller1;
    }

    @Override
    public final void accept(Object value) {
        LoadingAnimationController controller = this.controller;
        AnimationBinding update = (AnimationBinding) value;
        LoadingAnimationConfigParams config = update.config;
        FrameRange range = config.shortFrameRange;
        // Load state 2 switches to the extended range only if the config has one; the state-3
        // configs have none and keep 0..720.
        if (controller.loadState == 2) {
            FrameRange extended = config.extendedFrameRange;
            if (extended != null) {
                range = extended;
            }
        }
        controller.animationView.h(range.startFrame, range.endFrame);
        controller.animationView.e();
        update.listener.currentRange = range;
    }
}
