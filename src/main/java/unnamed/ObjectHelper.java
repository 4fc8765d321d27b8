/*
 * Holds argument checks: a returns its object or throws NullPointerException with the given
 * message, and b returns its value only when it is above zero.
 */
package unnamed;

/** RxJava's ObjectHelper. */
public final class ObjectHelper {
  private ObjectHelper() {}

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
      // Example: b(0, "bufferSize") throws IllegalArgumentException with "bufferSize > 0 required
      // but it was 0".
      throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }
    return value;
  }
}
