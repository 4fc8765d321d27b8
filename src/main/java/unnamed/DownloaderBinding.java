/*
 * Holds a static reference to ComponentAssemblerFactory's getInputStreamWithPossibleFallback
 * method, listed with five classes, and gives each instance an invoker built from a
 * ReferenceSource.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

class DownloaderBinding {

  public static final MethodReference GET_INPUT_STREAM_METHOD = MethodReference.of(
      ComponentAssemblerFactory.class,
      "getInputStreamWithPossibleFallback",
      LoadResult.class,
      EarlyDownloadStreamInfo.class,
      DownloadInfo2.class,
      DownloadFallback.class,
      LoggingContext.class);
  public final MethodReferenceHolder invoker;

  protected DownloaderBinding(ReferenceSource logSource) {
    invoker = new MethodReferenceHolder(logSource);
  }
}
