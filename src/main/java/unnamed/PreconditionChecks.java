/*
 * Static forwarders to Checks.checkArgument and Checks.checkState that keep the same argument
 * order; the class cannot be instantiated.
 */
package unnamed;

/** Argument and state checks (Guava's Preconditions) under another name: forwards to Checks. */
public final class PreconditionChecks {
  private PreconditionChecks() {}

  public static void checkArgument(boolean expression, Object errorMessage) {
    Checks.checkArgument(expression, errorMessage);
  }

  public static void checkState(boolean expression, Object errorMessage) {
    Checks.checkState(expression, errorMessage);
  }
}
