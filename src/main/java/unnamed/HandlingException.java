/*
 * Wraps a cause; suppression is enabled and the stack trace is not writable.
 */
package unnamed;

final class HandlingException extends Throwable {
  public HandlingException(Throwable throwable) {
    super("The above exception occurred while handling:", throwable, true, false);
  }
}
