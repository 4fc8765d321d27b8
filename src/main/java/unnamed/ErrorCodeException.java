package unnamed;

/** Defines the exception which holds an error code. */
public final class ErrorCodeException extends Exception {
  public final int errorCode;

  /**
   * The path becomes the exception message, and the error code is kept for callers to inspect.
   */
  public ErrorCodeException(int errorCode, String path, Throwable th) {
    super(path, th);
    this.errorCode = errorCode;
  }
}
