package unnamed;

import java.io.IOException;

public final class BufferClosedException extends IOException {

    /**
     * The message is fixed and no cause is attached.
     */
    public BufferClosedException() {
        super("SwappableBuffer is closed for writing.");
    }

}
