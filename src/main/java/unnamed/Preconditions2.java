/*
 * Static pass-throughs to Guava Preconditions, each calling the overload of the same shape.
 * checkState failures throw IllegalStateException, and the argument checks throw
 * IllegalArgumentException, with the given message or the formatted template.
 */
package unnamed;

/** Guava's {@link com.google.common.base.Preconditions} under another name. */
public final class Preconditions2 {

  private Preconditions2() {}

  public static void checkState(boolean expression) {
    com.google.common.base.Preconditions.checkState(expression);
  }

  public static void checkState(boolean expression, Object errorMessage) {
    com.google.common.base.Preconditions.checkState(expression, errorMessage);
  }

  public static void checkState(boolean expression, String template, Object... args) {
    com.google.common.base.Preconditions.checkState(expression, template, args);
  }

  public static void checkArgument(boolean expression) {
    com.google.common.base.Preconditions.checkArgument(expression);
  }

  public static void checkArgument(boolean expression, Object errorMessage) {
    com.google.common.base.Preconditions.checkArgument(expression, errorMessage);
  }

  public static void checkArgument(boolean expression, String template, Object... args) {
    com.google.common.base.Preconditions.checkArgument(expression, template, args);
  }

  /**
   * Same as the three-argument checkArgument: the template uses Guava's %s placeholders, and
   * surplus args are appended in brackets.
   */
  public static void checkArgumentWithFormat(boolean expression, String template, Object... args) {
    com.google.common.base.Preconditions.checkArgument(expression, template, args);
  }

  /**
   * Although it is named check, this throws IllegalArgumentException rather than
   * IllegalStateException, since it forwards to checkArgument.
   */
  public static void check(boolean expression, String template, Object... args) {
    com.google.common.base.Preconditions.checkArgument(expression, template, args);
  }
}
