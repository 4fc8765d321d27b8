/*
 * Routes bulk writes straight into the connected FastPipeInputStream's receiveBytes after range
 * checks, so large writes skip the per-byte handoff.
 */
package unnamed;

import java.io.IOException;
import java.io.PipedOutputStream;

public final class FastPipeOutputStream extends PipedOutputStream {
  private final FastPipeInputStream pipe;

  @Override // java.io.PipedOutputStream, java.io.OutputStream
  public final void write(byte[] source, int offset, int length) throws IOException {
    // Written as a subtraction so that offset plus length cannot overflow an int.
    if (offset < 0 || length < 0 || source.length - offset < length) {
      throw new ArrayIndexOutOfBoundsException();
    }
    pipe.receiveBytes(source, offset, length);
  }

  public FastPipeOutputStream(FastPipeInputStream pipe) throws IOException {
    super(pipe);
    this.pipe = pipe;
  }
}
