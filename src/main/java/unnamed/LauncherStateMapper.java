/*
 * fromFlagValue unboxes first, so a null flag throws NullPointerException. A flag of 2 gives 3,
 * while -1 or 7 fall outside 0..4 and give 0.
 */
package unnamed;

/**
 * The opt-in UX flag value as LoggingIntentFactory's state: the enum value numbered one above the
 * flag (flag 0..4 gives state 1..5); 0 for a value the enum does not hold.
 */
public final class LauncherStateMapper {
  private LauncherStateMapper() {}

  public static int fromFlagValue(Integer flagValue) {
    int value = flagValue;
    return value >= 0 && value <= 4 ? value + 1 : 0;
  }
}
