/*
 * Holds static references to methods of ApkAssembler, each named by its declaring class, its
 * method name and its parameter types in order. Each instance also gets a MethodReferenceHolder
 * built from a supplied ReferenceSource. The constants are shared by all instances; only the
 * holder differs per instance.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.InputStream;
import java.util.List;

class AssemblyMethodHandles {
  public final MethodReferenceHolder handles;

  /**
   * Protected, so instances are made in this package or by subclasses; the source goes straight
   * into the holder and is not kept as a field.
   */
  protected AssemblyMethodHandles(ReferenceSource source) {
    this.handles = new MethodReferenceHolder(source);
  }

  public static final MethodReference splitPatchStreamMethod =
      MethodReference.of(ApkAssembler.class, "splitPatchStream", InputStream.class, List.class);

  public static final MethodReference deleteWorkspaceWhenDoneMethod =
      MethodReference.of(ApkAssembler.class, "deleteWorkspaceWhenDone", DownloadResult.class, File.class);

  /**
   * The type list must match the named method's parameters in order: a future, two immutable
   * lists, the logging context and the stream metadata.
   */
  public static final MethodReference assembleApkMethod =
      MethodReference.of(
          ApkAssembler.class,
          "assembleApk",
          ListenableFuture.class,
          ImmutableList.class,
          ImmutableList.class,
          LoggingContext.class,
          AssemblyStreamMetadata.class);
  public static final MethodReference assembleComponentsLegacyMethod =
      MethodReference.of(
          ApkAssembler.class,
          "assembleComponentsLegacy",
          AssemblyStreamMetadata.class,
          ImmutableList.class,
          DownloadResult.class,
          ImmutableList.class,
          File.class,
          LoggingContext.class);
  /**
   * int.class names a primitive int parameter, which Java reflection treats as distinct from
   * Integer.class when signatures are matched.
   */
  public static final MethodReference bufferPatchStreamMethod =
      MethodReference.of(
          ApkAssembler.class,
          "bufferPatchStream",
          StreamIdentifier.class,
          List.class,
          int.class,
          LoggingContext.class);
  /**
   * Six parameter types in declaration order; changing the ApkAssembler signature without updating
   * this list leaves the reference describing a different signature.
   */
  public static final MethodReference getAssembledComponentMethod =
      MethodReference.of(
          ApkAssembler.class,
          "getAssembledComponent",
          AssemblyStreamMetadata.class,
          ClientRequest.class,
          DownloadResult.class,
          InputStream.class,
          File.class,
          LoggingContext.class);
}
