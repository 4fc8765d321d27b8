package unnamed;

/** ServiceLocator under the name some entry points use. */
public final class Registry extends ServiceLocator {}
