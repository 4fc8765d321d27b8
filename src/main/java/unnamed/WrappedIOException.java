/*
 * Lets any Throwable be thrown where an IOException is required, keeping it as the cause.
 */
package unnamed;

import java.io.IOException;

final class WrappedIOException extends IOException {

    public WrappedIOException(Throwable cause) {
        super(cause);
    }
}
