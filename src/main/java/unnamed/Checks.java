/*
 * Static forwarders to Guava Preconditions. Each check throws on a false expression or a null
 * reference and otherwise returns normally, passing the reference back where the method returns
 * one.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Guava's {@link Preconditions} under another name, with the checks' other names its callers use. */
public final class Checks {

  private Checks() {}

  public static <T> T checkNotNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }

  /**
   * The same as checkNotNull with a message: it throws NullPointerException on null.
   */
  public static <T> T requireNonNull(T reference, Object errorMessage) {
    return Preconditions.checkNotNull(reference, errorMessage);
  }

  public static void checkState(boolean expression) {
    Preconditions.checkState(expression);
  }

  public static void checkState(boolean expression, Object errorMessage) {
    Preconditions.checkState(expression, errorMessage);
  }

  /**
   * check is checkState, so it throws IllegalStateException.
   */
  public static void check(boolean expression) {
    Preconditions.checkState(expression);
  }

  public static void checkArgument(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  public static void checkArgument(boolean expression, Object errorMessage) {
    Preconditions.checkArgument(expression, errorMessage);
  }

  /**
   * checkCondition and both require methods are checkArgument, so they throw
   * IllegalArgumentException.
   */
  public static void checkCondition(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  public static void require(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  public static void require(boolean expression, Object errorMessage) {
    Preconditions.checkArgument(expression, errorMessage);
  }

  public static int verifyPositive(int value, String name) {
    // The template fills in name, then value. For example, verifyPositive(0, "count") throws with
    // "count > 0 required but it was 0".
    Preconditions.checkArgument(value > 0, "%s > 0 required but it was %s", name, value);
    return value;
  }
}
