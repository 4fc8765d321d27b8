package unnamed;

/**
 * Holds only the app component it was created with and adds no bindings of its own.
 */
public final class ScopedComponent implements ChildComponent {
    public final AppComponent component;

    public ScopedComponent(AppComponent component) {
        this.component = component;
    }
}
