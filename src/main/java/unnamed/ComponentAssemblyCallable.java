/*
 * Assembles components once the extraction and patch-list futures have both completed. It unwraps
 * both results, turns a failed extraction into an IOException that keeps the original error as its
 * cause, and forwards the values to ApkAssembler.assembleComponents as already completed futures,
 * together with the spec, the component list, the output file and the logging context.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ComponentAssemblyCallable
  implements Callable
{
  public final AssemblyMethodHandles assembler;
  public final AssemblyStreamMetadata spec;
  public final ImmutableList components;
  public final ListenableFuture extractedFuture;
  public final ListenableFuture patchesFuture;
  public final File outputFile;
  public final LoggingContext loggingContext;
  
  public ComponentAssemblyCallable(AssemblyMethodHandles assembler, AssemblyStreamMetadata spec, ImmutableList components, ListenableFuture extractedFuture, ListenableFuture patchesFuture, File outputFile, LoggingContext loggingContext)
  {
    this.assembler = assembler;
    this.spec = spec;
    this.components = components;
    this.extractedFuture = extractedFuture;
    this.patchesFuture = patchesFuture;
    this.outputFile = outputFile;
    this.loggingContext = loggingContext;
  }
  
  @Override
  public final Object call()
    throws IOException
  {
    // Both getDone calls throw IllegalStateException unless their futures are already finished, so
    // this must be scheduled after both complete.
    LoadResult extracted = (LoadResult)Futures.getDone(this.extractedFuture);
    ImmutableList patches = (ImmutableList)Futures.getDone(this.patchesFuture);
    // The patch list is unwrapped before this check, so a failed patch future surfaces first, even
    // if extraction also failed.
    if (!extracted.isSuccess()) {
      throw new IOException("Component extraction failed", extracted.getError());
    }
    // The values are already known, so wrapping them as completed futures lets assembleComponents
    // take them without waiting.
    ListenableFuture extractedResult = Futures.immediateFuture(extracted);
    ListenableFuture patchesResult = Futures.immediateFuture(patches);
    return ((ApkAssembler)this.assembler).assembleComponents(this.spec, this.components, extractedResult, patchesResult, this.outputFile, this.loggingContext);
  }
}
