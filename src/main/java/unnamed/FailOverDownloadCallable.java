/*
 * Decides what follows a finished first download attempt. A successful result is returned as a
 * completed future, and some failures trigger one fail-over download. The fail-over runs only when
 * the split is non-null and the failure is an IOException that is neither a network error nor
 * permanent. In that case it reports the size to the listener, logs under a child logging context,
 * starts a new download labelled fail-over-download and hands the new stream to the downloader's
 * processDownload. Every other failure is logged as event 735 and returned as a failed future.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FailOverDownloadCallable implements Callable {
    public final ApkDownloadFeature downloader;
    public final ListenableFuture resultFuture;
    public final AtomReference split;
    public final DownloadFallback config;
    public final LoggingContext loggingContext;
    public final CacheStore listener;
    public final File outputDir;

    @Override
    public final Object call() {
        ApkDownloadFeature downloader = this.downloader;
        ListenableFuture resultFuture = this.resultFuture;
        AtomReference split = this.split;
        DownloadFallback config = this.config;
        LoggingContext loggingContext = this.loggingContext;
        CacheStore listener = this.listener;
        File outputDir = this.outputDir;

        // Read through getDone, so resultFuture must already be complete when this runs.
        LoadResult result = (LoadResult) FutureResults.getDone(resultFuture);

        AssembledFiles assembledFiles = result.valueOrNull();
        if (assembledFiles != null) {
            return FutureResults.immediate(assembledFiles.value);
        }

        // Event 733 is logged for every failed first attempt, before the fail-over decision is
        // made.
        loggingContext.l(733);

        Throwable failure = result.failure();

        // Retry through a fail-over download only for IO errors that allow it
        if (failure instanceof IOException) {
            // Network errors and permanent errors skip the fail-over and go straight to the
            // failure path below.
            if (!NetworkErrors.isNetworkError(failure)) {
                if (!ErrorClassifier.isPermanent(failure)) {
                    if (split != null) {
                        StreamingApkProvider.logError(loggingContext, 734, result.failure());

                        listener.reportFailOver(split.sizeBytes);

                        LoggingContext child = loggingContext.d();

                        StreamingApkProvider.logEvent(child, 707, split.downloadUrl, split.sizeBytes);

                        StreamingApkProvider streamingProvider = (StreamingApkProvider) downloader;
                        ComponentAssemblerFactory assembler = streamingProvider.cache;

                        // The new download id reuses the split's assembly config together with the
                        // downloader's current session id.
                        AtomDownloadId downloadId = AtomDownloadId.of(
                            split.reference, streamingProvider.sessionIds.currentId(), 1);

                        DownloadInfoBuilder downloadInfoBuilder = DownloadInfo2.builder();
                        downloadInfoBuilder.setDownloadUrl(split.downloadUrl);
                        downloadInfoBuilder.setExpectedSizeBytes(split.sizeBytes);
                        // The expected hash is split.signature, the same value
                        // DownloadAndExtractCallable later passes to verification.
                        downloadInfoBuilder.expectedSha256Hash = split.signature;

                        ListenableFuture streamFuture = assembler.download(
                            downloadId, downloadInfoBuilder.build(), config, child, "fail-over-download");

                        // The parent logging context, not the child, is passed on for processing
                        // of the new stream.
                        return downloader.processDownload(split, streamFuture, outputDir, loggingContext, listener);
                    }
                }
            }
        }

        // Error fallback path
        StreamingApkProvider.logError(loggingContext, 735, result.failure());

        // Any failure, IOException or not, reaches the caller wrapped in a new IOException.
        IOException ioEx = new IOException(result.failure());
        return FutureResults.immediateFailed(ioEx);
    }

    public FailOverDownloadCallable(
            ApkDownloadFeature downloader, ListenableFuture resultFuture,
            AtomReference split, DownloadFallback config,
            LoggingContext loggingContext, CacheStore listener, File outputDir) {
        this.downloader = downloader;
        this.resultFuture = resultFuture;
        this.split = split;
        this.config = config;
        this.loggingContext = loggingContext;
        this.listener = listener;
        this.outputDir = outputDir;
    }
}
