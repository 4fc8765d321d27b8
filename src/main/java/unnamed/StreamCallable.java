/*
 * Builds the download stream once an earlier load has finished, choosing between the result that
 * load already assembled and a fallback download. With an assembled result, its stream is wrapped
 * to verify against metadata rewritten to the early URL and to notify the fallback listener on
 * completion. Without one, the downloader assembles a stream from its fallback path. The chosen
 * stream is returned inside an already-completed future.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/*
 * Opens the download stream from the early download result if there is one, otherwise through
 * the fallback download.
 */
public final class StreamCallable implements Callable {
  public final DownloaderBinding downloader;
  public final ListenableFuture future;
  public final EarlyDownloadStreamInfo streamInfo;
  public final DownloadInfo2 downloadInfo;
  public final DownloadFallback fallback;
  public final LoggingContext loggingContext;

  @Override
  public final Object call() throws IOException {
    DownloaderBinding downloaderInstance = this.downloader;
    ListenableFuture bundleCacheProviderFuture = this.future;
    EarlyDownloadStreamInfo earlyModuleDownloadMetadataInstance = this.streamInfo;
    DownloadInfo2 moduleDownloadMetadata = this.downloadInfo;
    DownloadFallback downloadFallback = this.fallback;
    LoggingContext loggingContextInstance = this.loggingContext;

    // downloader must be a ComponentAssemblerFactory and the future must yield a LoadResult, or
    // the casts here and below throw ClassCastException.
    LoadResult bundleCache = (LoadResult) FutureUtils.getDone(bundleCacheProviderFuture);
    AssembledFiles result = bundleCache.getAssembledFiles();

    InputStream stream;
    if (result != null) {
      InputStream inputStream = (InputStream) result.stream;

      DownloadInfoBuilder moduleDownloadMetadataBuilder =
          new DownloadInfoBuilder(moduleDownloadMetadata);
      // The metadata keeps its size and hash but takes the early download's URL; a null early URL
      // makes setDownloadUrl throw NullPointerException.
      moduleDownloadMetadataBuilder.setDownloadUrl(earlyModuleDownloadMetadataInstance.url);

      DownloadInfo2 downloadMetadata = moduleDownloadMetadataBuilder.build();
      ComponentAssemblerFactory downloader = (ComponentAssemblerFactory) downloaderInstance;
      boolean verifyAtEnd = downloader.verifyAtEnd;
      // The early download's logging context is used for this stream, not the one passed to this
      // callable.
      LoggingContext wrappedLoggingContext = earlyModuleDownloadMetadataInstance.loggingContext;

      stream =
          DownloadStreams.wrap(
              inputStream, downloadMetadata, verifyAtEnd, downloadFallback, wrappedLoggingContext);
    } else {
      ComponentAssemblerFactory downloader = (ComponentAssemblerFactory) downloaderInstance;
      // The lambda's fallback download runs only if and when assembleStream invokes it, and the
      // stream is tagged "fallback-download" with the original metadata URL.
      stream =
          downloader.assembleStream(
              () -> downloader.fallbackStream(moduleDownloadMetadata, downloadFallback, loggingContextInstance),
              loggingContextInstance,
              StreamIdentifier.of(
                  "fallback-download", moduleDownloadMetadata.downloadUrl));
    }

    return FutureUtils.immediateFuture(stream);
  }

  public StreamCallable(DownloaderBinding downloader,
                        ListenableFuture future,
                        EarlyDownloadStreamInfo earlyModuleDownloadMetadata,
                        DownloadInfo2 moduleDownloadMetadata,
                        DownloadFallback downloadFallback,
                        LoggingContext loggingContext) {
    this.downloader = downloader;
    this.future = future;
    this.streamInfo = earlyModuleDownloadMetadata;
    this.downloadInfo = moduleDownloadMetadata;
    this.fallback = downloadFallback;
    this.loggingContext = loggingContext;
  }
}
