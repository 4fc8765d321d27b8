package unnamed;

/** ServiceLocator under the name some entry points use. */
public final class ComponentRegistry extends ServiceLocator {}
