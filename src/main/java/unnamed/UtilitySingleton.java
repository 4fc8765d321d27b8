package unnamed;

/** Class with a single shared instance. */
public final class UtilitySingleton {
  /**
   * The private constructor keeps INSTANCE as the only instance.
   */
  private UtilitySingleton() {}

  public static final UtilitySingleton INSTANCE = new UtilitySingleton();
}
