package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/**
 * Builds a new SwappablePipe on every call. That construction checks free storage and may throw
 * PipeAllocationException undeclared.
 */
public final class SwappablePipeFactory implements PipeFactory {

    private final StorageSpaceProvider storage;

    @Injectable
    public SwappablePipeFactory(StorageSpaceProvider storage) {
        this.storage = storage;
    }

    @Override
    public final BufferPipe createPipe(int capacity, LoggingContext loggingContext) {
        return new SwappablePipe(storage, capacity, loggingContext);
    }
}
