/*
 * One shared instance, reachable only through INSTANCE, checks a value by its sign alone.
 */
package unnamed;

/**
 * Checks the flush-reason field of SettingsRecord (the reason less one). The list of reasons is not
 * in the tree, so every non-negative number is accepted.
 */
public final class SettingsFieldValidator implements ValueVerifier {
  public static final ValueVerifier INSTANCE = new SettingsFieldValidator();

  private SettingsFieldValidator() {}

  @Override
  public final boolean isValid(int number) {
    // For example, 0 and 12 pass and -1 fails.
    return number >= 0;
  }
}
