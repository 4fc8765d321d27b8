/*
 * Unchecked exception carrying an integer error code; the no-argument form sets it to -1.
 */
package unnamed;

public final class WindowTokenException extends RuntimeException {
    public WindowTokenException() {
        errorCode = -1;
    }

    public WindowTokenException(int i, Throwable throwable) {
        super(throwable);
        errorCode = i;
    }

    public final int errorCode;
}
