package unnamed;

import android.app.ApplicationErrorReport;
import android.os.Environment;
import android.system.ErrnoException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

/**
 * {@link BufferPipe} that is backed by a {@link SwappableBuffer}.
 */
public final class SwappablePipe implements BufferPipe {

    private SwappableBuffer buffer;

    /**
     * Checks free space on the data partition and logs storage metrics before allocating. Throws
     * PipeAllocationException, undeclared, when space is short.
     */
    public SwappablePipe(StorageSpaceProvider storageSpaceProvider,
        int capacity, LoggingContext loggingContext) {
        try {
            StorageSpace storageSpace = storageSpaceProvider.getStorageSpace(Environment.getDataDirectory());
            MessageBuilder messageBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
            MessageBuilder messageBuilder2 = StorageMetric.DEFAULT_INSTANCE.newBuilder();
            // Integer division truncates, so a capacity of 5000 bytes is reported as 4 KB.
            long capacity2 = capacity / 1024;
            // A builder that has already been built must copy its instance before it is changed
            // again.
            if (messageBuilder2.isBuilt) {
                messageBuilder2.copyOnWrite();
                messageBuilder2.isBuilt = false;
            }
            StorageMetric storageMetric = (StorageMetric) messageBuilder2.instance;
            // Bit 1 marks capacityKb as set and bit 2 marks availableKb.
            int capacityKb = 1 | storageMetric.flags;
            storageMetric.flags = capacityKb;
            storageMetric.capacityKb = capacity2;
            long availableBytes = storageSpace.availableBytes;
            storageMetric.flags = capacityKb | 2;
            storageMetric.availableKb = availableBytes / 1024;
            StorageMetric  storageMetric2 = (StorageMetric) messageBuilder2.build();
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            WhProto$EventMetadata whProto$EventMetadata = (WhProto$EventMetadata) messageBuilder.instance;
            // Throws NullPointerException if the built metric is null.
            storageMetric2.getClass();
            whProto$EventMetadata.storageMetric = storageMetric2;
            whProto$EventMetadata.bitField1 |= 4;
            WhProto$EventMetadata whProto$EventMetadata2 = (WhProto$EventMetadata) messageBuilder.build();
            // Needs 10485760 bytes (10 MiB) free beyond the capacity. For example, a 1 MiB pipe
            // needs 11 MiB available.
            boolean hasEnoughSpace = storageSpace.availableBytes >= 10485760 + capacity;
            if (hasEnoughSpace) {
                LogEventBuilder logEventBuilder = LogEvent.builderFor(742);
                logEventBuilder.eventMetadata = whProto$EventMetadata2;
                loggingContext.setLoggingListener(logEventBuilder.build());
                this.buffer = new SwappableBuffer(capacity);
                return;
            }
            PipeAllocationException exception = new PipeAllocationException(
                "Not enough storage to use SwappablePipe.");
            LogEventBuilder logEventBuilder2 = LogEvent.builderFor(739);
            logEventBuilder2.eventMetadata = whProto$EventMetadata2;
            logEventBuilder2.crashInfo = new ApplicationErrorReport.CrashInfo(exception);
            loggingContext.setLoggingListener(logEventBuilder2.build());
            // The catch below rethrows this exception unchanged.
            throw exception;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int readByte() {
        return buffer.read();
    }

    @Override
    public final int readBytes(byte[] buf, int offset, int length) {
        return buffer.read(buf, offset, length);
    }

    @Override
    public final void closeReader() throws ErrnoException {
        // closeReader closes the buffer itself, while closeWriter only calls finishWriting.
        buffer.close();
    }

    @Override
    public final void closeWriter() {
        buffer.finishWriting();
    }

    @Override
    public final void writeBytes(byte[] buf, int length) {
        int written;
        int offset = 0;
        // Repeats until all length bytes are accepted, passing only the remainder after each
        // partial write. It always starts at offset 0 of buf.
        while (offset < length) {
            written = buffer.write(buf, offset, length - offset);
            offset += written;
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
