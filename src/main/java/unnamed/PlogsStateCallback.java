/*
 * An immutable holder with no behaviour: both fields are final and are set once by the
 * constructor.
 */
package unnamed;

/** Where a personal logging check reports to: the executor that holds the state, and the state it replaces. */
public final class PlogsStateCallback {
  public final LoggingExecutor executor;
  public final PlogsState state;

  public PlogsStateCallback(LoggingExecutor executor, PlogsState state) {
    this.executor = executor;
    this.state = state;
  }
}
