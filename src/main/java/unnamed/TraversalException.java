/*
 * Checked exception that wraps a failure met while InputStreamTracer walks fields.
 */
package unnamed;

public final class TraversalException extends Exception {
  public TraversalException(Throwable th) {
    super(th);
  }
}
