/*
 * Base for fixed-capacity buffers, giving subclasses bounds helpers against capacity; releasing
 * resources is left to each subclass's close.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.IOException;

public abstract class SizedBuffer implements AutoCloseable {
  protected final int capacity;

  @Override
  public abstract void close() throws ErrnoException;

  /**
   * Valid positions run from 0 to capacity minus one.
   */
  protected final void checkPosition(int position) throws IOException {
    if (position < 0 || position >= capacity) {
      throw new IOException(String.format("Position is out of bounds: position=%d, byteCount=%d",
              Integer.valueOf(position), Integer.valueOf(capacity)));
    }
  }

  protected SizedBuffer(int capacity) {
    this.capacity = capacity;
  }

  /**
   * Returns how many of length bytes from position fit before capacity, never negative: capacity
   * 100, position 90 and length 20 give 10.
   */
  protected final int clampLength(int position, int length) {
    return Math.max(Math.min(position + length, capacity) - position, 0);
  }
}
