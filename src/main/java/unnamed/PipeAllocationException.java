package unnamed;

import java.io.IOException;

/**
 * Exception thrown when the memory or storage for a pipe can't be allocated.
 */
public final class PipeAllocationException extends IOException {

    /**
     * Keeps the OutOfMemoryError as the cause. As an IOException, this is a checked exception.
     */
    public PipeAllocationException(OutOfMemoryError error) {
        super("Failed to allocate memory for PipedInputStream", error);
    }

    public PipeAllocationException(String str) {
        super(str);
    }

}
