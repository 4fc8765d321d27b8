// Stand-in for androidx.work.ListenableWorker (work-runtime AAR): a worker whose startWork the
// work manager calls on the main thread; the future it returns tells when the work is done.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    /**
     * Both arguments are ignored here; WorkManager's class stores them.
     */
    public ListenableWorker(Context appContext, WorkerParameters workerParams) {}

    public abstract ListenableFuture startWork();
}
