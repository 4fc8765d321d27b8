/*
 * A bounded ring buffer over a FileBackedBuffer, accessed at its mapped address through Memory
 * peeks and pokes. Reads and writes synchronize on the instance, wait until data or space exists,
 * and call notifyAll after every attempt. Unread bytes are writeCount minus readCount, and each
 * count modulo capacity is that side's ring position. After finishWriting, readers drain what
 * remains and then get -1; close also makes further reads throw.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.IOException;
import java.io.InterruptedIOException;

import libcore.io.Memory;

public final class SwappableBuffer implements AutoCloseable {
  private final SizedBuffer buffer;
  private final int capacity;

  /**
   * Once set, writes fail, and reads return -1 as soon as the buffer is empty.
   */
  private boolean finished;

  /**
   * Total bytes consumed; it only grows and never passes writeCount.
   */
  private int readCount;

  /**
   * Total bytes stored; it stays at most capacity ahead of readCount.
   */
  private int writeCount;

  private boolean closed;

  /**
   * Rejects a start offset outside the array, and a length that is negative or larger than the
   * array. An empty array fails even for zero bytes, since no offset is valid.
   */
  private static void checkArrayRange(byte[] array, int offset, int length) throws IOException {
    if (offset < 0 || offset >= array.length) {
      throw new IOException(String.format(
              "Starting index %d is not a valid index in array of length %d",
              Integer.valueOf(offset), Integer.valueOf(array.length)));
    }
    if (length > array.length || length < 0) {
      throw new IOException(String.format("Cannot read/write %d bytes from an array of length %d",
              Integer.valueOf(length), Integer.valueOf(array.length)));
    }
  }

  public final synchronized int read() {
    try {
      int value;
      try {
        while (true) {
          // Stops waiting when closed, when drained after finish, or when data is present;
          // otherwise it waits for a writer's notify.
          if (closed || (!hasReadable() && finished)) {

            break;
          } else {
            if (hasReadable()) {

              break;
            }
            try {
              wait();
            } catch (InterruptedException e) {
              InterruptedIOException interruptedIOException =
                      new InterruptedIOException(e.toString());
              throw interruptedIOException;
            }
          }
        }
        if (closed) {

          throw new IOException("SwappableBuffer is closed.");
        }
        // At this point the only cases left are data present or drained after finish, because
        // closed threw above and an empty unfinished buffer never leaves the loop.
        if (hasReadable() || !finished) {
          SizedBuffer backingBuffer = this.buffer;
          int readOffset = readOffset();
          if (!((FileBackedBuffer) backingBuffer).open) {
            throw new IOException("Array is not memory mapped.");
          }
          backingBuffer.checkPosition(readOffset);
          // The mask maps the signed byte to 0 to 255, so 0xFF is not mistaken for end of stream.
          value = Memory.peekByte(((FileBackedBuffer) backingBuffer).mappedAddress + readOffset) & 0xFF;
          readCount++;
        } else {

          value = -1;
        }
      } finally {
        // Notifies in finally, so a writer blocked on a full buffer wakes even when this read
        // throws.
        notifyAll();
      }
      return value;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public final synchronized int read(byte[] buffer, int byteOffset, int byteCount) {
    try {
      int clampLength;
      try {
        checkArrayRange(buffer, byteOffset, byteCount);
        if (byteCount == 0) {

          // A zero-length request returns 0 at once, without waiting.
          return 0;
        }
        while (true) {
          if (closed || (!hasReadable() && finished)) {
            break;
          } else if (hasReadable()) {
            break;
          } else {
            try {
              wait();
            } catch (InterruptedException e) {
              InterruptedIOException interruptedIOException =
                      new InterruptedIOException(e.toString());
              throw interruptedIOException;
            }
          }
        }
        if (closed) {

          throw new IOException("SwappableBuffer is closed.");
        }
        if (!hasReadable() && finished) {

          return -1;
        }
        int count = Math.min(available(), byteCount);
        SizedBuffer backingBuffer = this.buffer;
        int readOffset = readOffset();
        if (!((FileBackedBuffer) backingBuffer).open) {
          throw new IOException("Array is not memory mapped.");
        }
        backingBuffer.checkPosition(readOffset);
        // Copies stop at the physical end of the ring: with capacity 8, readCount 6 and 5 bytes
        // unread, a request for 10 returns 2.
        clampLength = backingBuffer.clampLength(readOffset, count);
        if (clampLength > 0) {
          Memory.peekByteArray(((FileBackedBuffer) backingBuffer).mappedAddress + readOffset,
                  buffer, byteOffset, clampLength);
        }

        readCount += clampLength;
      } finally {
        notifyAll();
      }
      return clampLength;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Stores only what fits now, up to the wrap point, and returns that count, so a caller must loop
   * to write everything.
   */
  public final synchronized int write(byte[] buffer, int byteOffset, int byteCount) {
    try {
      int clampLength;
      try {
        checkArrayRange(buffer, byteOffset, byteCount);
        if (byteCount == 0) {

          return 0;
        }
        while (!hasSpace() && !finished) {
          try {
            wait();
          } catch (InterruptedException e) {

            throw new InterruptedIOException(e.toString());
          }
        }
        // Any write after finishWriting or close throws BufferClosedException, even if space
        // remains.
        if (finished) {

          throw new BufferClosedException();
        }
        // With capacity 8, writeCount 6 and readCount 2, four bytes are free but only 2 fit before
        // the wrap.
        int count = Math.min(writableCount(), byteCount);
        SizedBuffer backingBuffer = this.buffer;
        int writeOffset = writeOffset();
        if (!((FileBackedBuffer) backingBuffer).open) {
          throw new IOException("Array is not memory mapped.");
        }
        backingBuffer.checkPosition(writeOffset);
        clampLength = backingBuffer.clampLength(writeOffset, count);
        if (clampLength > 0) {
          Memory.pokeByteArray(((FileBackedBuffer) backingBuffer).mappedAddress + writeOffset,
                  buffer, byteOffset, clampLength);
        }

        writeCount += clampLength;
      } finally {
        notifyAll();
      }
      return clampLength;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override // java.lang.AutoCloseable
  public final synchronized void close() throws ErrnoException {
    try {
      if (!finished) {
        finishWriting();
      }
      closed = true;
      buffer.close();
    } finally {
      notifyAll();
    }
  }

  /**
   * capacity must be positive, because the offset methods take the counts modulo it.
   */
  public SwappableBuffer(int capacity) {
    this.buffer = new FileBackedBuffer(capacity);
    this.capacity = capacity;

    readCount = 0;
    writeCount = 0;
    closed = false;
    finished = false;
  }

  /**
   * For example, with capacity 8 a count of 19 maps to offset 3.
   */
  private synchronized int readOffset() {
    return readCount % capacity;
  }

  private synchronized int available() {
    return writeCount - readCount;
  }

  private synchronized int writableCount() {
    return capacity - available();
  }

  private synchronized int writeOffset() {
    return writeCount % capacity;
  }

  private synchronized boolean hasReadable() {
    return available() > 0;
  }

  private synchronized boolean hasSpace() {
    return writableCount() > 0;
  }

  public final synchronized void finishWriting() {
    this.finished = true;
    notifyAll();
  }

  @Override // java.lang.Object
  protected final void finalize() throws ErrnoException {
    try {

      close();
    } catch (NullPointerException unused) {
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
