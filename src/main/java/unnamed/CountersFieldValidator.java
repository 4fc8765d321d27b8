/*
 * Accepts every number from 0 upward and rejects only negatives. The check keeps no state, so one
 * shared instance serves every caller.
 */
package unnamed;

/**
 * Checks the task-type field of Counters (a task's id less one). The list of task types is not in
 * the tree, so every non-negative number is accepted.
 */
public final class CountersFieldValidator implements ValueVerifier {
  public static final ValueVerifier INSTANCE = new CountersFieldValidator();

  private CountersFieldValidator() {}

  @Override
  public final boolean isValid(int number) {
    return number >= 0;
  }
}
