package unnamed;

import java.io.IOException;

public final class WrappedIoException extends IOException {

    /**
     * A null cause leaves the message null; otherwise the message is cause.toString().
     */
    public WrappedIoException(Throwable cause) {
        super(cause);
    }

}
