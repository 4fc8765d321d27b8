/*
 * Implements BufferPipe over an in-memory FastPipeInputStream and FastPipeOutputStream pair. Reads
 * and the reader close go to the input side; writes and the writer close go to the output side.
 * The constructor records heap figures in kilobytes in a MemInfoProto, attaches it to event
 * metadata and logs it. It then allocates the pipe, or, when the factory flag is on and the
 * capacity exceeds the heap still available, logs a failure and throws PipeAllocationException.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.IOException;

final class HeapBackedPipe implements BufferPipe {
  final HeapPipeFactory factory;
  private FastPipeInputStream buffer;
  private FastPipeOutputStream writer;

  @Override
  public final int readByte() throws IOException {
    return buffer.read();
  }

  @Override
  public final int readBytes(byte[] buffer, int offset, int length) throws IOException {
    return this.buffer.read(buffer, offset, length);
  }

  @Override
  public final void closeReader() throws IOException {
    buffer.close();
  }

  @Override
  public final void closeWriter() throws IOException {
    writer.close();
  }

  @Override
  public final void writeBytes(byte[] buffer, int length) throws IOException {
    writer.write(buffer, 0, length);
  }

  public HeapBackedPipe(HeapPipeFactory factory, int capacity, LoggingContext log) {
    try {
      this.factory = factory;
      Runtime runtime = Runtime.getRuntime();
      // Heap headroom is the maximum heap minus the heap in use (total minus free). With a 256 MB
      // maximum, 100 MB total and 40 MB free, that is 196 MB.
      long availableMemory =
              runtime.maxMemory() - ((runtime.totalMemory() - runtime.freeMemory()));

      MessageBuilder eventMetadataBuilder =
              WhProto$EventMetadata.defaultInstance.createBuilder();

      MessageBuilder memInfoBuilder =
              MemInfoProto.defaultInstance.createBuilder();

      // Values are divided down to kilobytes. Each assignment also ORs in a presence bit: 1 for
      // max, 2 for total, 4 for free and 8 for required.
      long maxMemoryKB = Runtime.getRuntime().maxMemory() / 1024;
      // Before the message is mutated, a built builder is copied and marked unbuilt; the same
      // guard repeats before every field below.
      if (memInfoBuilder.built) {
        memInfoBuilder.copyOnWrite();
        memInfoBuilder.built = false;
      }
      ((MemInfoProto) memInfoBuilder.message).bits |= 1;
      ((MemInfoProto) memInfoBuilder.message).maxKb = maxMemoryKB;

      long totalMemoryKB = Runtime.getRuntime().totalMemory() / 1024;
      if (memInfoBuilder.built) {
        memInfoBuilder.copyOnWrite();
        memInfoBuilder.built = false;
      }
      ((MemInfoProto) memInfoBuilder.message).bits |= 2;
      ((MemInfoProto) memInfoBuilder.message).totalKb = totalMemoryKB;

      // The free figure is the headroom computed above, not Runtime.freeMemory.
      long freeMemoryKB = availableMemory / 1024;
      if (memInfoBuilder.built) {
        memInfoBuilder.copyOnWrite();
        memInfoBuilder.built = false;
      }
      ((MemInfoProto) memInfoBuilder.message).bits |= 4;
      ((MemInfoProto) memInfoBuilder.message).freeKb = freeMemoryKB;

      // A capacity under 1024 bytes records 0 kilobytes.
      long requiredMemoryKB = ((long) capacity) / 1024;
      if (memInfoBuilder.built) {
        memInfoBuilder.copyOnWrite();
        memInfoBuilder.built = false;
      }
      ((MemInfoProto) memInfoBuilder.message).bits |= 8;
      ((MemInfoProto) memInfoBuilder.message).requiredKb = requiredMemoryKB;

      MemInfoProto memInfoMessage = (MemInfoProto) memInfoBuilder.build();

      if (eventMetadataBuilder.built) {
        eventMetadataBuilder.copyOnWrite();
        eventMetadataBuilder.built = false;
      }
      WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) eventMetadataBuilder.message;
      eventMetadata.memInfo = memInfoMessage;
      // Marks memInfo as present in the metadata's bit set.
      eventMetadata.bits |= 0x2000;

      WhProto$EventMetadata eventMetadata2 = (WhProto$EventMetadata) eventMetadataBuilder.build();

      // With the flag off, allocation proceeds whatever the memory. With it on, a capacity exactly
      // equal to the headroom is still accepted.
      if (!factory.enabled || (long) capacity <= availableMemory) {

        LogEventBuilder logEventBuilder = LogEvent.builderFor(732);
        logEventBuilder.eventMetadata = eventMetadata2;
        log.setLoggingListener(logEventBuilder.build());
        // Allocation comes after logging, so the success event has already gone out if buffer
        // creation then throws.
        allocateBuffer(capacity);
      } else {

        PipeAllocationException pipeAllocationException =
                new PipeAllocationException("Not enough memory to use FastHeapBackedPipe.");
        LogEventBuilder logEventBuilder2 = LogEvent.builderFor(739);
        logEventBuilder2.eventMetadata = eventMetadata2;
        logEventBuilder2.crashInfo = new ApplicationErrorReport.CrashInfo(pipeAllocationException);
        log.setLoggingListener(logEventBuilder2.build());

        // The same exception object is both logged as crash info and thrown to the caller.
        throw pipeAllocationException;
      }
    } catch (Throwable th) {
      // Rethrows the throwable unchanged, checked or not; rethrow never returns, so the outer
      // throw is never reached.
      throw rethrow(th);
    }
  }

  private final void allocateBuffer(int capacity) {
    try {
      // The pipe buffer is 32768 bytes smaller than requested but never below 32768: a capacity of
      // 100000 gives 67232, and 40000 gives 32768.
      int allocated = Math.max(capacity - 32768, 32768);
      try {
        buffer = new FastPipeInputStream(allocated);
      } catch (OutOfMemoryError e) {
        // Heap exhaustion while creating the buffer is reported as PipeAllocationException instead
        // of an Error.
        throw new PipeAllocationException(e);
      }
      writer = new FastPipeOutputStream(buffer);
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception escape a method that declares none.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
