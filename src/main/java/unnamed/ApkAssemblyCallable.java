/*
 * Builds the assembled APK stream once the overlay future has completed. The base segments and the
 * overlay components are merged into one list, sorted with ComponentOrdering, and passed with the
 * base future to ConcatenatedInputStream. That stream is wrapped by the assembler's stream
 * pipeline under an "assembled-apk" identifier that carries the spec's stream data, and it is
 * returned as an already completed future.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class ApkAssemblyCallable
  implements Callable
{
  public final AssemblyMethodHandles assembler;
  public final ListenableFuture baseFuture;
  public final ImmutableList baseSegments;
  public final ListenableFuture overlayFuture;
  public final LoggingContext loggingContext;
  public final AssemblyStreamMetadata spec;
  
  public ApkAssemblyCallable(AssemblyMethodHandles assembler, ListenableFuture baseFuture, ImmutableList baseSegments, ListenableFuture overlayFuture, LoggingContext loggingContext, AssemblyStreamMetadata spec)
  {
    this.assembler = assembler;
    this.baseFuture = baseFuture;
    this.baseSegments = baseSegments;
    this.overlayFuture = overlayFuture;
    this.loggingContext = loggingContext;
    this.spec = spec;
  }
  
  @Override
  public final Object call()
  {
    // Futures.getDone throws IllegalStateException if the overlay future is not finished, so this
    // callable must only run after that future completes.
    ImmutableList overlays = (ImmutableList)Futures.getDone(this.overlayFuture);
    ComponentOrdering ordering = ComponentOrdering.INSTANCE;
    Iterable[] iterables = new Iterable[2];
    iterables[0] = this.baseSegments;
    iterables[1] = overlays;
    for (int i = 0; i < 2; i++) {
      // Null check on both lists: a null base or overlay list fails here with NullPointerException
      // instead of later inside the concatenation.
      iterables[i].getClass();
    }
    // The sorted copy covers base segments and overlays together, so the ordering decides where
    // each overlay lands among the base segments.
    ImmutableList components = ImmutableList.sortedCopyOf(ordering, new ConcatIterable(iterables));
    return Futures.immediateFuture(((ApkAssembler)this.assembler).streamPipeline.wrap(StreamIdentifier.of("assembled-apk", this.spec.assemblyStreamData), new ConcatenatedInputStream(this.baseFuture, components), this.loggingContext));
  }
}
