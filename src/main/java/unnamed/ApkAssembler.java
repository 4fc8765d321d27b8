/*
 * Builds the assembled APK asynchronously: it opens the patch archive, splits it into one stream
 * per component request, turns each stream into a patched component file, and concatenates those
 * components with the base future's bytes into one stream passed through streamPipeline.
 * Components are patched either as parallel executor tasks or one after another in a single task,
 * as asyncComponentAssembly chooses. Each temporary file is unlinked as soon as an open stream
 * holds it, so readers keep its data while nothing is left in the cache dir once the streams
 * close.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.dna.bsdiff.NativeBsDiffApplier;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.brotli.dec.BrotliInputStream;

/**
 * Assembles an updated APK from the stripped archive (the new APK without its patched components),
 * the patch archive and the previous archive kept in local storage.
 *
 * <p>Each component request names its patch as a range of the patch archive ({@code destination}),
 * its base as a range of the previous archive ({@code source}, archive {@code header}), its patch
 * algorithm ({@code flags}) and its offset in the assembled APK ({@code startTime}). The patched
 * components are written into a workspace under the cache dir and then read in place of their
 * ranges, between the stripped archive's bytes (ConcatenatedInputStream).
 */
public final class ApkAssembler {
  /** Read by ComponentOffsetComparator only to have this class initialized first. */
  static int classInit;

  public final Context context;
  public final ListeningExecutorService executor;
  public final NativeLibraryStreamWrapper nativeLibraryStreamWrapper;
  public final StorageWrapper storage;
  public final NativeBsDiffApplier nativeBsDiffApplier;
  public final boolean useNativeBsDiff;
  public final StreamPipeline streamPipeline;
  public final boolean asyncComponentAssembly;
  public final BsDiffConfig bsDiffConfig;

  public ApkAssembler(Context context, ListeningExecutorService executor,
      NativeLibraryStreamWrapper nativeLibraryStreamWrapper, StorageWrapper storage,
      NativeBsDiffApplier nativeBsDiffApplier, boolean useNativeBsDiff,
      StreamPipeline streamPipeline, boolean asyncComponentAssembly, BsDiffConfig bsDiffConfig) {
    this.context = context;
    this.executor = executor;
    this.nativeLibraryStreamWrapper = nativeLibraryStreamWrapper;
    this.storage = storage;
    this.nativeBsDiffApplier = nativeBsDiffApplier;
    this.useNativeBsDiff = useNativeBsDiff;
    this.streamPipeline = streamPipeline;
    this.asyncComponentAssembly = asyncComponentAssembly;
    this.bsDiffConfig = bsDiffConfig;
  }

  /** The assembled APK's stream, once every component has been patched. */
  public final ListenableFuture assembleStream(AssemblyStreamMetadata spec,
      ListenableFuture baseFuture, AssembledSource patchSource, List components,
      LoggingContext loggingContext) {
    // Copied once so the index pairing below works on a fixed list.
    ImmutableList requests = ImmutableList.copyOf(components);
    // Every component file of one assembly lies under cache/assembly/<tempFilePrefix>.
    File workspace = new File(new File(context.getCacheDir(), "assembly"), spec.tempFilePrefix);
    // The patch archive is opened first; SegmentStreamsCallable then gives a list of streams for
    // the requests.
    ListenableFuture patches = Futures.transformAsync(patchSource.open(loggingContext),
        patchStream -> (ListenableFuture) new SegmentStreamsCallable(
            Futures.immediateFuture(patchStream), requests).call(),
        executor);
    ListenableFuture assembled = Futures.transformAsync(patches, patchStreams -> {
      List<ListenableFuture<Component>> parts = new ArrayList<>();
      for (int i = 0; i < requests.size(); i++) {
        ClientRequest request = (ClientRequest) requests.get(i);
        // Pairing is by index: the i-th patch stream belongs to the i-th request and becomes
        // component-i.
        InputStream patch = (InputStream) ((List) patchStreams).get(i);
        File output = new File(workspace, "component-" + i);
        // When async, each component is its own executor task; otherwise the components are
        // assembled one after another inside this one transform.
        if (asyncComponentAssembly) {
          parts.add(executor.submit(
              () -> assembleComponent(spec, request, patch, output, loggingContext)));
        } else {
          parts.add(Futures.immediateFuture(
              assembleComponent(spec, request, patch, output, loggingContext)));
        }
      }
      return Futures.allAsList(parts);
    }, asyncComponentAssembly ? MoreExecutors.directExecutor() : executor);
    // allAsList keeps request order, so the components reach ConcatenatedInputStream in the order
    // of the requests, and one failed component fails the whole stream.
    return Futures.transform(assembled, parts -> streamPipeline.openStream(
            StreamIdentifier.of("assembled-apk", spec.assemblyStreamData),
            new ConcatenatedInputStream(baseFuture, (List) parts), loggingContext),
        MoreExecutors.directExecutor());
  }

  /** Patches one component into its workspace file; the component reads that file. */
  private Component assembleComponent(AssemblyStreamMetadata spec, ClientRequest request,
      InputStream patch, File output, LoggingContext loggingContext) throws IOException {
    IoUtils2.ensureParentDirectory(output);
    String path = output.getPath();
    // A flags value that maps to 4, for example, lands on case 2, a plain bsdiff patch.
    int algorithm = PatchAlgorithmCodes.fromNumber(request.flags);
    // A 0 is taken as 1, which, like 2, has no case below and so ends in the exception.
    if (algorithm == 0) {
      algorithm = 1;
    }
    InputStream component;
    // Cases by algorithm: 3 copies the base unchanged, 4 applies bsdiff, 5 gzip-compressed bsdiff,
    // 6 takes the patch bytes as the component, 7 Brotli-compressed bsdiff.
    switch (algorithm - 2) {
      case 1:
        // The patch stream is not needed when the base is kept as it is, so it is closed here.
        patch.close();
        component = openBase(request);
        break;
      case 2:
        component = applyPatch(request, patch, path, loggingContext);
        break;
      case 3:
        component = applyPatch(request, new GZIPInputStream(patch), path, loggingContext);
        break;
      case 4:
        component = patch;
        break;
      case 5:
        component = applyPatch(request, new BrotliInputStream(patch), path, loggingContext);
        break;
      default:
        throw new IllegalStateException("Unknown patch algorithm " + algorithm);
    }
    // The whole component is written out before its size is read below.
    IoUtils2.copyToFile(streamPipeline.openStream(
        StreamIdentifier.of("assemble-components", path), component, loggingContext), output);
    long size = output.length();
    // The open stream keeps the unlinked file readable; nothing is left in the workspace.
    InputStream assembled = new FileInputStream(output);
    output.delete();
    // startTime is the component's offset in the assembled APK, where ConcatenatedInputStream
    // places it.
    return Component.of(Futures.immediateFuture(assembled), request.startTime, size);
  }

  /** The component's bytes in the previous archive. */
  private InputStream openBase(ClientRequest request) throws IOException {
    // A missing range or archive falls back to the default instances.
    Endpoint range = request.source == null ? Endpoint.DEFAULT_INSTANCE : request.source;
    ApkSpec archive = request.header == null ? ApkSpec.defaultInstance : request.header;
    InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(
        storage.store.openArchive(ApkSourceFactory.archiveFileName(archive)));
    // skipFully fails if the archive ends before the offset; limit then stops after length bytes
    // even when more follow.
    ByteStreams.skipFully(in, range.offset);
    return ByteStreams.limit(in, range.length);
  }

  /** Applies a bsdiff patch to the component's base, in Java or with the native applier. */
  private InputStream applyPatch(ClientRequest request, InputStream patch, String path,
      LoggingContext loggingContext) throws IOException {
    // The base is copied to its own file so that both appliers can read it at any position.
    File base = File.createTempFile("base", ".component", context.getCacheDir());
    IoUtils2.copyToFile(openBase(request), base);
    if (!useNativeBsDiff) {
      BsDiffLogger logger = new BsDiffLogger(bsDiffConfig.samplingRatio, bsDiffConfig.bufferSize,
          path, loggingContext);
      // Deleting after opening keeps the data readable through baseFile while no file stays in the
      // cache dir.
      RandomAccessFile baseFile = new RandomAccessFile(base, "r");
      base.delete();
      return streamPipeline.openStream(StreamIdentifier.of("bsdiff-application", path),
          new BsDiffInputStream(patch, baseFile, logger), loggingContext);
    }
    File patchFile = File.createTempFile("patch", ".input", context.getCacheDir());
    File result = File.createTempFile("result", ".output", context.getCacheDir());
    // The native applier reads file descriptors, so the patch stream is first written out to a
    // file.
    try (OutputStream out = new FileOutputStream(patchFile)) {
      IoUtils2.copyStream(patch, out);
    }
    try (ParcelFileDescriptor oldFd = ParcelFileDescriptor.open(base, ParcelFileDescriptor.MODE_READ_ONLY);
        ParcelFileDescriptor patchFd = ParcelFileDescriptor.open(patchFile, ParcelFileDescriptor.MODE_READ_ONLY);
        ParcelFileDescriptor newFd = ParcelFileDescriptor.open(result, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
      // Any nonzero status is reported as an IOException carrying it as an errno.
      int status = nativeBsDiffApplier.applyPatchNative(oldFd.getFd(), patchFd.getFd(), newFd.getFd());
      if (status != 0) {
        throw new IOException(new ErrnoException("Failed nativeApplyPath.", status));
      }
    } finally {
      // The base and patch files are removed whether or not the native call succeeded.
      base.delete();
      patchFile.delete();
    }
    // As with the base above, the result file is unlinked once it is open.
    InputStream patched = new FileInputStream(result);
    result.delete();
    return streamPipeline.openStream(StreamIdentifier.of("native-bsdiff-application", path),
        patched, loggingContext);
  }
}
