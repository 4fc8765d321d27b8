package unnamed;

/** RxJava's ObjectHelper under its minified name. */
public final class gex {
  private gex() {}

  /** requireNonNull. */
  public static Object a(Object object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /** verifyPositive. */
  public static int b(int value, String paramName) {
    if (value <= 0) {
      throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }
    return value;
  }
}
