/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * A download whose size or hash differs from what was expected.
 */
public final class ValidationException extends Exception {
  public ValidationException(String message) {
    super(message);
  }
}
