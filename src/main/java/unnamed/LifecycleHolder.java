package unnamed;

/**
 * Owner of the observers of an {@link ObservableValue}, such as an activity: an activity that is
 * finishing or destroyed hears no more values.
 */
public interface LifecycleHolder {}
