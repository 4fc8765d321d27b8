package unnamed;

/** ActivityInjector2 under the name some entry points use. */
public final class ServiceInitializer extends ActivityInjector2 {}
