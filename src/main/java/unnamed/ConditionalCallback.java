package unnamed;

public final class ConditionalCallback implements ResultCallback2 {
    public final AnimatedLoadingFragment component;

    public ConditionalCallback(AnimatedLoadingFragment component) {
        this.component = component;
    }

    @Override
    public final void accept(Object obj) {
        AnimatedLoadingFragment loadingFragment = this.component;
        // Expects a Boolean: false exits with code 1, true calls maybeFinish, and null throws on
        // unboxing.
        if (!((Boolean) obj).booleanValue()) {
            loadingFragment.callbacks.onAction(1);
        } else {
            loadingFragment.maybeFinish();
        }
    }
}
