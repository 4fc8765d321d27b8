/*
 * Exposes a BufferPipe as an InputStream whose reads drain bytes that a background Future writes
 * into the pipe. After every read the shared closed flag is checked. Once the flag is set, the
 * future's outcome is collected, so a failure in the producer reaches the reader as an
 * IOException. Closing shuts the reader end, cancels the producer and then runs the shared
 * BufferingCloser.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.system.ErrnoException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

final class BufferedStreamWrapper extends InputStream {
  /**
   * Shared with BufferingCloser and set by its finish; while it is false, reads never look at the
   * task.
   */
  private final AtomicBoolean closed;
  private final BufferPipe pipe;
  private final Future task;
  private final BufferingCloser closer;
  private final LoggingContext context;

  /**
   * Builds an event carrying the exception as crash info and passes it to the logging context's
   * setLoggingListener.
   */
  private final void logError(Exception e) {
    LogEventBuilder logEventBuilder = LogEvent.builderFor(741);
    logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);

    this.context.setLoggingListener(logEventBuilder.build());
  }

  /**
   * Does nothing until the closed flag is set. After that it waits on the task. An interrupt
   * becomes InterruptedIOException, and a task failure becomes an IOException, with the cause
   * rethrown as is when it already is one.
   */
  private final void checkFuture() throws IOException {
    if (closed.get()) {
      try {
        task.get();
      } catch (InterruptedException e) {
        logError(e);
        throw new InterruptedIOException();
      } catch (ExecutionException e) {
        logError(e);
        if (e.getCause() instanceof IOException) {
          throw (IOException) e.getCause();
        }
        throw new IOException(e);
      }
    }
  }

  @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
  public final void close() {
    try {
      pipe.closeReader();
    } catch (IOException | ErrnoException e) {
      StreamBufferer.logger.logWarning(e, "Exception encountered while attempting to close bufferer.");
    }
    // Interrupts the producer, whose copy loop checks the interrupt flag after each write.
    task.cancel(true);
    try {
      // Exceptions from finishing are dropped, so close declares and throws nothing.
      closer.finish();
    } catch (Exception unused) {
    }
  }

  @Override // java.io.InputStream
  public final int read() throws IOException {
    try {
      return pipe.readByte();
    } finally {
      // Runs in finally, so a producer failure replaces both the read's own result and any
      // exception it threw.
      checkFuture();
    }
  }

  @Override // java.io.InputStream
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      return pipe.readBytes(buffer, offset, length);
    } finally {
      checkFuture();
    }
  }

  public BufferedStreamWrapper(
          BufferPipe pipe, Future task,
          BufferingCloser closer, LoggingContext context,
          AtomicBoolean closed) {
    this.pipe = pipe;
    this.task = task;
    this.closer = closer;
    this.context = context;
    this.closed = closed;
  }
}
