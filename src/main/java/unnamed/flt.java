package unnamed;

/**
 * Holder of the map-factory builder in the shrunk dagger runtime. The shrinker left a read of b
 * where it inlined the builder call, so that the class is initialized first; the value is unused.
 */
public final class flt {
  public static final int b = 0;

  private flt() {}
}
