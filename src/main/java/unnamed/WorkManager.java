/*
 * Abstract scheduling API: enqueue a uniquely named request, cancel by tag, and query states by
 * tag through a future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Renamed copy of WorkManager's WorkManager.
 */
public abstract class WorkManager {
    /** Enqueues the request as the only work under uniqueName, replacing what was there. */
    public abstract WorkInfoListener enqueueUnique(String uniqueName, WorkRequest request);

    /**
     * Applies to every request carrying the tag, whatever its unique name.
     */
    public abstract void cancelAllWorkByTag(String tag);

    /** The WorkInfo of every request with the tag. */
    public abstract ListenableFuture getWorkInfosByTag(String tag);
}
