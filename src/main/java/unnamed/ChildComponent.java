package unnamed;

/** A scope made over the app component (ComponentFactory.createComponent). */
public interface ChildComponent {}
