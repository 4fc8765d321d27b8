package unnamed;

public final class SettingsAttachCallback implements ResultCallback2 {
    public final AnimatedLoadingFragment component;

    public SettingsAttachCallback(AnimatedLoadingFragment component) {
        this.component = component;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an AbstractLoadingFragment. It receives ExitCallbacks bound to this
        // fragment.
        AnimatedLoadingFragment loadingFragment = this.component;
        ((AbstractLoadingFragment) obj).setCallback(new ExitCallbacks(loadingFragment));
    }
}
