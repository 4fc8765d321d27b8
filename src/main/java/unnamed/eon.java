package unnamed;

import com.google.common.base.Preconditions;

/** Guava's Preconditions under minified names. */
public final class eon {
  private eon() {}

  /** checkArgument. */
  public static void a(boolean expression) {
    Preconditions.checkArgument(expression);
  }

  /** checkArgument with a message. */
  public static void b(boolean expression, String errorMessage) {
    Preconditions.checkArgument(expression, errorMessage);
  }

  /** checkState with a message. */
  public static void i(boolean expression, String errorMessage) {
    Preconditions.checkState(expression, errorMessage);
  }
}
