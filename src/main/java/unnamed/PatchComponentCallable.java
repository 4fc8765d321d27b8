/*
 * Produces the stream for one component once the extraction future and the patch-stream future
 * have completed. The algorithm code in componentEntry.flags picks the path: use the base
 * component file unchanged, pass the patch stream through as the component, or decompress the
 * patch (none, gzip or brotli) and apply it as a bsdiff against the base component file. The
 * bsdiff step runs either in Java through BsDiffInputStream or natively through temporary files in
 * the cache directory. Every stage is wrapped by streamPipeline with a tag and the component path,
 * and any failure inside the try is rethrown as IllegalArgumentException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.dna.bsdiff.NativeBsDiffApplier;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;

public final class PatchComponentCallable
  implements Callable
{
  public final AssemblyMethodHandles assembler;
  public final AssemblyStreamMetadata spec;
  public final ClientRequest componentEntry;
  public final ListenableFuture extractedFuture;
  public final ListenableFuture patchesFuture;
  public final File outputFile;
  public final LoggingContext loggingContext;
  
  public PatchComponentCallable(AssemblyMethodHandles assembler, AssemblyStreamMetadata spec, ClientRequest componentEntry, ListenableFuture extractedFuture, ListenableFuture patchesFuture, File outputFile, LoggingContext loggingContext)
  {
    this.assembler = assembler;
    this.spec = spec;
    this.componentEntry = componentEntry;
    this.extractedFuture = extractedFuture;
    this.patchesFuture = patchesFuture;
    this.outputFile = outputFile;
    this.loggingContext = loggingContext;
  }
  
  @Override
  public final Object call()
    throws IOException
  {
    LoadResult extracted = (LoadResult)Futures.getDone(this.extractedFuture);
    InputStream patchStream = (InputStream)Futures.getDone(this.patchesFuture);
    // Extraction failure is checked only after both futures have been unwrapped, and it keeps the
    // original error as the cause.
    if (!extracted.isSuccess()) {
      throw new IOException("Component extraction failed", extracted.getError());
    }
    String path = ApkAssembler.getComponentFile(this.outputFile, this.spec, "assembled-component", this.componentEntry).getPath();
    InputStream patched;
    try
    {
      ApkAssembler apkAssembler = (ApkAssembler)this.assembler;
      int algorithm = PatchAlgorithmCodes.fromNumber(this.componentEntry.flags);
      // A code of 0 is treated as 1. Since 1 - 2 = -1 lands in the default branch, both 0 and 1
      // end in the unknown-algorithm error.
      if (algorithm == 0) {
        algorithm = 1;
      }
      String tag;
      // Codes 3 to 7 map to cases 1 to 5. Code 3 uses the base file, 4 applies an uncompressed
      // patch, 5 a gzip patch, 6 copies the patch stream as the component, and 7 a brotli patch.
      // Any other code goes to default.
      switch (algorithm - 2)
      {
      case 1: 
      {
        File baseFile = ApkAssembler.getBaseComponentFile(this.outputFile, this.spec, this.componentEntry);
        InputStream baseStream = apkAssembler.streamPipeline.wrap(StreamIdentifier.of("no-patch-components", path), new FileInputStream(baseFile), this.loggingContext);
        // This returns early and skips the bsdiff step and the "assemble-components" wrapping at
        // the end.
        return apkAssembler.processComponentStream(this.componentEntry, baseStream, this.loggingContext, path);
      }
      case 2: 
        tag = "no-patch-decompression";
        break;
      case 3: 
        tag = "gzip-patch-decompression";
        patchStream = new GZIPInputStream(patchStream);
        break;
      case 4: 
      {
        InputStream copyStream = apkAssembler.streamPipeline.wrap(StreamIdentifier.of("copy-components", path), patchStream, this.loggingContext);
        // This also returns early: the patch stream itself becomes the component, with no bsdiff
        // and no final wrap.
        return apkAssembler.processComponentStream(this.componentEntry, copyStream, this.loggingContext, path);
      }
      case 5: 
        tag = "brotli-patch-decompression";
        patchStream = apkAssembler.brotliDecompressor.decompress(patchStream);
        break;
      default: 
      {
        int number = PatchAlgorithmCodes.fromNumber(this.componentEntry.flags);
        // The IllegalStateException is caught below and rethrown as IllegalArgumentException.
        throw new IllegalStateException(String.format("Unknown patch algorithm %s", new Object[] { PatchAlgorithmCodes.toName(number == 0 ? 1 : number) }));
      }
      }
      InputStream decompressed = apkAssembler.streamPipeline.wrap(StreamIdentifier.of(tag, path), patchStream, this.loggingContext);
      File baseFile = ApkAssembler.getBaseComponentFile(this.outputFile, this.spec, this.componentEntry);
      if (!apkAssembler.useNativeBsDiff)
      {
        // The base file handle passes to BsDiffInputStream, whose close() closes it along with the
        // patch stream.
        RandomAccessFile baseRandomAccess = new RandomAccessFile(baseFile, "r");
        StreamPipeline pipeline = apkAssembler.streamPipeline;
        StreamIdentifier bsdiffTag = StreamIdentifier.of("bsdiff-application", path);
        BsDiffConfig config = apkAssembler.bsDiffConfig;
        // Each component gets its own logger, named by the component path.
        BsDiffLogger logger = new BsDiffLogger(config.samplingRate, config.sampleInterval, path, this.loggingContext);
        patched = pipeline.wrap(bsdiffTag, new BsDiffInputStream(decompressed, baseRandomAccess, logger), this.loggingContext);
      }
      else
      {
        StreamPipeline pipeline = apkAssembler.streamPipeline;
        StreamIdentifier nativeTag = StreamIdentifier.of("native-bsdiff-application", path);
        NativeBsDiffApplier applier = apkAssembler.nativeBsDiffApplier;
        File cacheDir = apkAssembler.context.getCacheDir();
        RandomAccessFile baseRandomAccess = new RandomAccessFile(baseFile, "r");
        File resultFile = null;
        File patchInput = null;
        try
        {
          // The native applier needs file descriptors, so the decompressed patch is first written
          // to a temporary file in the cache directory.
          ParcelFileDescriptor baseDescriptor = ParcelFileDescriptor.dup(baseRandomAccess.getFD());
          patchInput = File.createTempFile("patch", ".input", cacheDir);
          FileOutputStream patchOutput = new FileOutputStream(patchInput);
          try
          {
            IoUtils2.copyStreamMapped(decompressed, patchOutput, IoUtils2.uncheckedMapper);
          }
          catch (Throwable throwable)
          {
            try
            {
              patchOutput.close();
            }
            catch (Throwable ignored) {}
            throw throwable;
          }
          patchOutput.close();
          // Each raw descriptor is duplicated into a ParcelFileDescriptor and then closed, so only
          // the duplicates stay open.
          FileDescriptor patchFd = Os.open(patchInput.getPath(), OsConstants.O_RDONLY, 0);
          ParcelFileDescriptor patchDescriptor = ParcelFileDescriptor.dup(patchFd);
          Os.close(patchFd);
          resultFile = File.createTempFile("result", ".output", cacheDir);
          FileDescriptor resultFd = Os.open(resultFile.getPath(), OsConstants.O_WRONLY, 0);
          ParcelFileDescriptor resultDescriptor = ParcelFileDescriptor.dup(resultFd);
          Os.close(resultFd);
          // The arguments are passed in the order base, result, patch; a nonzero status becomes an
          // ErrnoException after the descriptors are closed and the patch input is deleted.
          int status = applier.applyPatchNative(baseDescriptor.getFd(), resultDescriptor.getFd(), patchDescriptor.getFd());
          baseDescriptor.close();
          patchDescriptor.close();
          resultDescriptor.close();
          patchInput.delete();
          if (status != 0) {
            throw new ErrnoException("Failed nativeApplyPath.", status);
          }
        }
        catch (Throwable throwable)
        {
          // On any failure both temporary files are removed and the base file is closed before the
          // error is rethrown.
          if (patchInput != null) {
            patchInput.delete();
          }
          if (resultFile != null) {
            resultFile.delete();
          }
          try
          {
            baseRandomAccess.close();
          }
          catch (Throwable ignored) {}
          throw throwable;
        }
        baseRandomAccess.close();
        FileInputStream resultStream = new FileInputStream(resultFile);
        // The result file is deleted right after it is opened; on Android's Linux file system the
        // open stream can still read the unlinked file.
        resultFile.delete();
        patched = pipeline.wrap(nativeTag, resultStream, this.loggingContext);
      }
    }
    catch (Exception exception)
    {
      // Every checked or runtime Exception from the chosen path, including IOException and
      // ErrnoException, is reported as IllegalArgumentException naming the stream data and the
      // entry's startTime.
      throw new IllegalArgumentException(String.format("Bsdiff patching failed for %s for component assembly strategy whose offset is: %d", new Object[] { this.spec.assemblyStreamData, Long.valueOf(this.componentEntry.startTime) }), exception);
    }
    ApkAssembler apkAssembler = (ApkAssembler)this.assembler;
    // Only the bsdiff paths reach this point, so only patched output goes through
    // processComponentStream here and gets the "assemble-components" wrap.
    InputStream component = apkAssembler.processComponentStream(this.componentEntry, patched, this.loggingContext, path);
    StreamIdentifier assembleTag = StreamIdentifier.of("assemble-components", path);
    return apkAssembler.streamPipeline.wrap(assembleTag, component, this.loggingContext);
  }
}
