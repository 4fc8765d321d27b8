/*
 * Sets up background buffering of an InputStream. It creates a pipe from the factory, submits a
 * StreamBufferingTask that copies the source into it, and returns a BufferedStreamWrapper that
 * reads from the pipe. The task and the wrapper share one BufferingCloser and one AtomicBoolean,
 * which tells the reader that the producer has ended.
 */
package unnamed;

import android.system.ErrnoException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamBufferer {
  public static final Logger logger = new Logger("StreamBufferer");
  private final ExecutorService executor;

  public final InputStream buffer(
          PipeFactory pipeFactory, InputStream stream, int capacity, LoggingContext log)
          throws IOException, ErrnoException {
    // A zero capacity skips buffering and returns the source stream itself.
    if (capacity == 0) {
      return stream;
    }
    BufferPipe pipe = pipeFactory.createPipe(capacity, log);
    AtomicBoolean closed = new AtomicBoolean(false);
    BufferingCloser closer = new BufferingCloser(stream, closed, pipe);
    Future future = executor.submit(
            new StreamBufferingTask(stream, pipe, log, closer));
    return new BufferedStreamWrapper(pipe, future, closer, log, closed);
  }

  @Inject
  public StreamBufferer(ExecutorService executor) {
    this.executor = executor;
  }
}
