package unnamed;

/**
 * Holds one AnimatedLoadingFragment reference, fixed at construction.
 */
public final class ComponentHolder extends SupervisorComponentHolder {
    public final AnimatedLoadingFragment component;

    public ComponentHolder(AnimatedLoadingFragment component) {
        this.component = component;
    }
}
