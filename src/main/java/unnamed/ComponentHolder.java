package unnamed;

/**
 * Holds one AnimatedLoadingFragment reference, fixed at construction.
 */
public final class ComponentHolder extends SupervisorComponentHolder {
    public final BaseFragment component;

    public ComponentHolder(BaseFragment component) {
        this.component = component;
    }
}
