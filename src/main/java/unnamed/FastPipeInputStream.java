/*
 * Extends PipedInputStream with a bulk receive that fills the circular buffer with array copies
 * instead of byte by byte. Each round passes its first byte through receive, which waits for space
 * and normalises the indices. The remaining bytes are then copied into the free regions after that
 * byte.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedInputStream;

public final class FastPipeInputStream extends PipedInputStream {
  final synchronized void receiveBytes(byte[] bArr, int offset, int length) throws IOException {
    while (length > 0) {
      receive(bArr[offset]);
      notifyAll();
      int offset2 = offset + 1;
      length--;

      // With the write index ahead of the read index, free space runs to the buffer end first and
      // then wraps to index zero.
      if (in > out) {
        int count = Math.min(length, buffer.length - in);
        System.arraycopy(bArr, offset2, buffer, in, count);
        in += count;
        offset2 += count;
        length -= count;

        if (in == buffer.length) {
          in = 0;
        }

        if (length == 0) {
          return;
        }
      }

      // Fills the gap up to the read index: in a 16-byte buffer with out at 10 and in at 3, up to
      // 7 bytes fit.
      int count = Math.min(length, out - in);
      System.arraycopy(bArr, offset2, buffer, in, count);
      in += count;
      offset = offset2 + count;
      length -= count;
    }
  }

  public FastPipeInputStream(int bufferSize) {
    super(bufferSize);
  }
}
