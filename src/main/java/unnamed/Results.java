/*
 * Three shared instances carry only a success flag, and equality, hashing and text all follow that
 * flag: success() is the only one that reports true.
 */
package unnamed;

/**
 * The outcome a worker reports (WorkManager's ListenableWorker.Result): a success, or the empty
 * result that stands for a failed or unscheduled run.
 */
public final class Results {
  private static final Results SUCCESS = new Results(true);
  private static final Results EMPTY = new Results(false);
  private static final Results RETRY = new Results(false);

  private final boolean success;

  private Results(boolean success) {
    this.success = success;
  }

  public static Results success() {
    return SUCCESS;
  }

  public static Results empty() {
    return EMPTY;
  }

  /** A run that could not go on now and asks to be run again: not a success. */
  public static Results retry() {
    return RETRY;
  }

  public boolean isSuccess() {
    return success;
  }

  @Override
  public boolean equals(Object other) {
    // retry() and empty() are separate objects, but here they compare equal, both hash to 0 and
    // both print Failure, so these methods cannot tell them apart.
    return other instanceof Results && ((Results) other).success == success;
  }

  @Override
  public int hashCode() {
    return success ? 1 : 0;
  }

  @Override
  public String toString() {
    return success ? "Success" : "Failure";
  }
}
