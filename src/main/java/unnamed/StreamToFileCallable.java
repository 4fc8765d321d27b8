/*
 * Once the load future completes, wraps its stream value in a FileDeletingInputStream tied to the
 * given file and returns it as a completed future. If that fails, the file tree is deleted and the
 * error is rethrown, with an ExecutionException replaced by its cause when that cause is an
 * Exception.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class StreamToFileCallable
  implements Callable
{
  public final ListenableFuture streamFuture;
  public final File file;
  
  public StreamToFileCallable(ListenableFuture streamFuture, File file)
  {
    this.streamFuture = streamFuture;
    this.file = file;
  }
  
  @Override
  public final Object call()
    throws Exception
  {
    // getDone requires the future to be finished already; any failure it raises is thrown before
    // the cleanup block below.
    LoadResult result = (LoadResult)Futures.getDone(this.streamFuture);
    FileDeletingInputStream stream;
    try
    {
      stream = new FileDeletingInputStream((InputStream)result.getValue(), this.file);
    }
    catch (Exception exception)
    {
      // Cleanup happens before rethrowing, so a failed load never leaves the file behind.
      IoUtils2.deleteTree(this.file);
      if (exception instanceof ExecutionException) {
        Throwable cause = exception.getCause();
        // A cause that is an Error, or no cause at all, falls through, and the ExecutionException
        // itself is thrown.
        if (cause instanceof Exception) {
          throw (Exception)cause;
        }
      }
      throw exception;
    }
    return Futures.immediateFuture(stream);
  }
}
