/*
 * Unchecked wrapper; the original failure is available through getCause().
 */
package unnamed;

/** Carries a checked failure through code that may only throw unchecked exceptions. */
public final class WrappedException extends RuntimeException {
  public WrappedException(Throwable cause) {
    super(cause);
  }
}
