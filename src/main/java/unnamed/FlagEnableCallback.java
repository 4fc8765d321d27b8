package unnamed;

public final class FlagEnableCallback implements ResultCallback2 {
    public final AnimatedLoadingFragment component;

    public FlagEnableCallback(AnimatedLoadingFragment component) {
        this.component = component;
    }

    @Override
    public final void accept(Object obj) {
        AnimatedLoadingFragment loadingFragment = this.component;
        // Expects a Boolean: false enables phaseThree, true throws UnsupportedOperationException,
        // and null throws NullPointerException on unboxing.
        if (!((Boolean) obj).booleanValue()) {
            loadingFragment.phaseThree.setEnabled(true);
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
