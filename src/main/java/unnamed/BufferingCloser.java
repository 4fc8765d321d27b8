/*
 * Bundles the cleanup that ends a buffering run: quietly closing the source stream, raising the
 * shared done flag, then closing the pipe's writer end. Both the producer task and the reading
 * wrapper call finish, so it can run more than once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BufferingCloser {

  public final InputStream stream;

  public final AtomicBoolean done;

  public final BufferPipe pipe;

  public BufferingCloser(InputStream stream, AtomicBoolean done, BufferPipe pipe) {
    this.stream = stream;
    this.done = done;
    this.pipe = pipe;
  }

  public final void finish() throws IOException {
    InputStream inputStream = this.stream;
    AtomicBoolean atomicBoolean = this.done;
    BufferPipe bufferPipe = this.pipe;

    IoUtils2.closeQuietly(inputStream);
    atomicBoolean.set(true);
    bufferPipe.closeWriter();
  }
}
