/*
 * Runs after the download-and-assembly future has finished and reports its outcome to a
 * SplitDownloadListener through the provider's executor. On success it records the cache entry
 * size, logs split counts, announces the file paths, then prunes other version directories in two
 * storage roots. On failure it notifies the listener, logs and rethrows. feature must be a
 * StreamingApkProvider, since both paths cast it.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Waits for download + assembly, reports the result and removes directories of other versions.
 */
public final class AssemblyTask implements Callable {
    
    public final ApkDownloadFeature feature;
    public final CacheStore cacheStore;
    public final String packageName;
    public final int versionCode;
    public final SplitDownloadListener listener;
    public final LoggingContext loggingContext;
    public final ListenableFuture downloadFuture;

    public AssemblyTask(ApkDownloadFeature feature, String packageName, int versionCode, ListenableFuture downloadFuture, SplitDownloadListener listener, LoggingContext loggingContext, CacheStore cacheStore) {
        this.feature = feature;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.downloadFuture = downloadFuture;
        this.listener = listener;
        this.loggingContext = loggingContext;
        this.cacheStore = cacheStore;
    }

    @Override
    public final Object call() throws Exception {
        // Futures.getDone throws IllegalStateException if the future is not yet done, so this task
        // must only run once downloadFuture has completed.
        LoadResult result = (LoadResult) Futures.getDone(downloadFuture);
        AssembledFiles assemblerResult = result.getValue();
        // A null value marks failure, and the failure is then read from the same result.
        if (assemblerResult != null) {
            CacheEntry entry;
            synchronized (cacheStore.cache) {
                entry = cacheStore.cache.getEntry();
            }
            long entryFileSize = entry.size;
            // A size of zero or less is not recorded.
            if (entryFileSize > 0) {
                cacheStore.tracker.record(entry.file, entryFileSize);
            }
            List<String> files = new ArrayList<>();
            int downloadCount = 0;
            int downloadBytes = 0;
            for (CachedFileEntry fileEntry : (List<CachedFileEntry>) assemblerResult.entries) {
                files.add(fileEntry.file.getAbsolutePath());
                // Only freshly downloaded files add to the download count and bytes; files that
                // were already cached count only toward the total in files.
                if (!fileEntry.cached) {
                    downloadCount++;
                    downloadBytes += fileEntry.file.length();
                }
            }
            ApkProviderUtils.logSplitMetadata(loggingContext, files.size(), downloadCount, downloadBytes);
            StreamingApkProvider provider = (StreamingApkProvider) feature;
            // The listener is notified on the executor rather than on this thread.
            provider.executor.execute(new FilesReadyNotifier(listener, files));
            // Delete every version directory except the current one; non-numeric names are deleted too.
            InstallCacheLocator fileLocator = provider.fileLocator;
            Collection<Integer> versionsToKeep = Collections.singleton(versionCode);
            // listFiles returns null when the directory is missing or unreadable, so the loop is
            // skipped in that case.
            File[] cachedVersionDirs = StoragePaths.installCacheDir(fileLocator.rootDir, packageName).listFiles();
            if (cachedVersionDirs != null) {
                for (File file : cachedVersionDirs) {
                    try {
                        // With versionCode 42 and children "41", "42" and "tmp", "41" is deleted
                        // by this test, "42" is kept and "tmp" is deleted in the catch.
                        if (!versionsToKeep.contains(Integer.parseInt(file.getName()))) {
                            FileRemover.delete(file);
                        }
                    } catch (NumberFormatException ex) {
                        InstallCacheLocator.logger.warn("Unexpected child name %s", file.getName());
                        FileRemover.delete(file);
                    }
                }
            }
            // Same pruning as above, applied to the versioned directory under the clock's root,
            // comparing the version directly.
            File[] storedVersionDirs = StoragePaths.versionedDir(provider.clock.rootDir, packageName).listFiles();
            if (storedVersionDirs != null) {
                for (File file : storedVersionDirs) {
                    try {
                        if (versionCode != Integer.parseInt(file.getName())) {
                            FileRemover.delete(file);
                        }
                    } catch (NumberFormatException ex) {
                        VersionedStorage.logger.warn("Unexpected child name %s", file.getName());
                        FileRemover.delete(file);
                    }
                }
            }
            return Futures.immediateFuture(null);
        }
        else {
            Throwable r = result.getFailure();
            // A Throwable that is not an Exception is wrapped so it can be passed to the listener
            // and thrown from call.
            Exception e = (r instanceof Exception) ? (Exception) r : new Exception(r);
            ((StreamingApkProvider) feature).executor.execute(new DownloadFailureNotifier(listener, e));
            StreamingApkProvider.logger.error(e, "Download+assembly failed");
            // The listener has already been scheduled before the exception propagates.
            throw e;
        }
    }
}
