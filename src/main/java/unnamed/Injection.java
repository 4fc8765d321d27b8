package unnamed;

/** ActivityInjector2 under the name some entry points use. */
public final class Injection extends ActivityInjector2 {}
