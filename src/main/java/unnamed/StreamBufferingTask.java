/*
 * Producer side of background buffering, run on an executor. It copies the source stream into the
 * pipe in 32768-byte chunks until end of stream, then returns 0. Failures are logged both to the
 * logger and as an event with crash info, then rethrown so the future reports them.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class StreamBufferingTask implements Callable {
  public final BufferPipe pipe;
  public final LoggingContext context;
  public final BufferingCloser closer;
  public final InputStream stream;

  @Override // java.util.concurrent.Callable
  public final Object call() throws IOException, InterruptedException {
    InputStream inputStream = this.stream;
    BufferPipe bufferPipe = this.pipe;
    LoggingContext log = this.context;
    BufferingCloser closer = this.closer;

    try {
      byte[] bytes = new byte[32768];
      while (true) {
        // Each chunk holds only the bytes this read returned, and writeBytes is given that count
        // rather than the array length.
        int bytesRead = inputStream.read(bytes);
        if (bytesRead == -1) {
          break;
        }
        bufferPipe.writeBytes(bytes, bytesRead);
        // Checks and clears the interrupt after each chunk, so cancelling the future stops the
        // copy between writes.
        if (Thread.interrupted()) {
          throw new InterruptedException();
        }
      }
      return 0;
    } catch (Exception e) {
      StreamBufferer.logger.logError(e, "Background buffering failed");

      LogEventBuilder logEventBuilder = LogEvent.builderFor(740);
      logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
      log.setLoggingListener(logEventBuilder.build());

      throw e;
    } finally {
      // Runs on success and failure alike: it closes the source, raises the shared flag and closes
      // the pipe's writer so the reader sees end of data.
      closer.finish();
    }

  }

  public StreamBufferingTask(
          InputStream inputStream, BufferPipe pipe,
          LoggingContext context, BufferingCloser closer) {
    this.stream = inputStream;
    this.pipe = pipe;
    this.context = context;
    this.closer = closer;
  }
}
