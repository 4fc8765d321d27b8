/*
 * Picks the stream at a fixed index from a completed list of streams, wraps it with the
 * assembler's stream pipeline under the given identifier, and returns it as a completed future.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListElementStreamCallable
  implements Callable
{
  public final AssemblyMethodHandles assembler;
  public final StreamIdentifier tag;
  public final ListenableFuture streamsFuture;
  public final int index;
  public final LoggingContext loggingContext;
  
  public ListElementStreamCallable(AssemblyMethodHandles assembler, StreamIdentifier tag, ListenableFuture streamsFuture, int index, LoggingContext loggingContext)
  {
    this.assembler = assembler;
    this.tag = tag;
    this.streamsFuture = streamsFuture;
    this.index = index;
    this.loggingContext = loggingContext;
  }
  
  @Override
  public final Object call()
  {
    // getDone requires the list future to be finished. An index outside the list makes get throw
    // IndexOutOfBoundsException.
    List streams = (List)Futures.getDone(this.streamsFuture);
    return Futures.immediateFuture(((ApkAssembler)this.assembler).streamPipeline.wrap(this.tag, (InputStream)streams.get(this.index), this.loggingContext));
  }
}
