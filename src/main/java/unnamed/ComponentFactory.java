package unnamed;

/**
 * Creates {@link ScopedComponent} instances backed by the app component.
 */
public final class ComponentFactory {

    private final AppComponent component;

    public ComponentFactory(AppComponent component) {
        this.component = component;
    }

    /**
     * Each call returns a new ScopedComponent that shares the same app component.
     */
    public final ChildComponent createComponent() { return new ScopedComponent(component); }
}
