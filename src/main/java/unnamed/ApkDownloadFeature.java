/*
 * Describes four StreamingApkProvider methods as MethodReference constants, each with its
 * parameter types, and holds a MethodReferenceHolder built from the given ReferenceSource.
 * downloadAndCopy hands that holder the verify-and-copy reference, the stream future and a
 * DownloadAndExtractCallable carrying every argument, and returns the future the holder gives
 * back.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.InputStream;

/**
 * Method references into {@link StreamingApkProvider} and the verify-and-copy step.
 */
class ApkDownloadFeature {
    protected ApkDownloadFeature(ReferenceSource source) {
        this.holder = new MethodReferenceHolder(source);
    }

    public final MethodReferenceHolder holder;

    /**
     * Each constant names a method by class, name and exact parameter list, so a parameter change
     * in StreamingApkProvider must be mirrored here.
     */
    public static final MethodReference failOverMethod = MethodReference.create(StreamingApkProvider.class, "failOverToOriginalApkOnFailure", LoadResult.class, AtomReference.class, DownloadFallback.class, LoggingContext.class, CacheStore.class, File.class);
    public static final MethodReference tagWithCacheMissMethod = MethodReference.create(StreamingApkProvider.class, "tagWithCacheMiss", File.class);
    public static final MethodReference verifyApkAndCopyMethod = MethodReference.create(StreamingApkProvider.class, "verifyApkAndCopyToFile", AtomReference.class, InputStream.class, File.class, LoggingContext.class, CacheStore.class);
    public static final MethodReference signalCompletionMethod = MethodReference.create(StreamingApkProvider.class, "signalCompletionOrFailure", String.class, int.class, LoadResult.class, SplitDownloadListener.class, LoggingContext.class, CacheStore.class);

    /** Runs verifyApkAndCopyToFile on the stream future, returning a future for the result. */
    final ListenableFuture downloadAndCopy(AtomReference baseAtom, ListenableFuture streamFuture, File destFile, LoggingContext loggingContext, CacheStore cacheStore) {
      // Calling getClass throws NullPointerException at once if streamFuture is null, before
      // anything is submitted.
      streamFuture.getClass();
      return holder.submit(ApkDownloadFeature.verifyApkAndCopyMethod, QuaternarySupplier.INSTANCE, streamFuture,
          new DownloadAndExtractCallable(this, baseAtom, streamFuture, destFile, loggingContext, cacheStore));
    }
}
