/*
 * Wraps the app component as a child component, and getSource returns this same object as its
 * component source.
 */
package unnamed;

public final class ScopedComponent implements ChildComponent, ComponentSource {
    public final AppComponent appComponent;

    public ScopedComponent(AppComponent component) {
        this.appComponent = component;
    }

    public final ComponentSource getSource() {
        return this;
    }
}
