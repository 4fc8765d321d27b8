/*
 * Removes exactly one layer of cause. An ExecutionException wrapping an IOException gives the
 * IOException, and a deeper chain still yields only the first cause.
 */
package unnamed;

/** Gets at the failure a wrapper exception carries. */
public final class ThrowableUtils {
  private ThrowableUtils() {}

  /** The wrapped cause, or the throwable itself when it carries none. */
  public static Throwable unwrap(Throwable throwable) {
    // A null throwable throws NullPointerException here.
    Throwable cause = throwable.getCause();
    return cause == null ? throwable : cause;
  }
}
