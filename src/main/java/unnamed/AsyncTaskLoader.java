/*
 * Runs loadInBackground through a LoadTask on the shared thread pool and keeps the last result.
 * Only the task currently held in a may deliver, so cancelled or replaced tasks are ignored.
 */
package unnamed;

/**
 * The support library's AsyncTaskLoader: a is the running load task and
 * a() starts it (executePendingTask). A newer task replaces an older one, whose result is dropped.
 */
public abstract class AsyncTaskLoader extends Loader {
    public LoadTask a;
    /**
     * This holds the last delivered result. While it is non-null, onStartLoading hands it back
     * instead of loading again; a null result leaves it empty, so the next start loads again.
     */
    private Object data;

    public abstract Object loadInBackground();

    /** executePendingTask. */
    public final void a() {
        // Nothing runs when no task is pending, for example after c() has cleared it.
        if (a != null) {
            a.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /** Starts a load, or hands on the data already loaded. */
    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
            return;
        }
        a = new LoadTask(this);
        a();
    }

    @Override
    public boolean c() {
        // a is cleared before cancelling, so a result that still arrives fails the identity check
        // in dispatchOnLoadComplete and is dropped.
        LoadTask task = a;
        a = null;
        return task != null && task.cancel(false);
    }

    final void dispatchOnLoadComplete(LoadTask task, Object result) {
        // A result from a task other than the current one is stale and is discarded.
        if (task != a) {
            return;
        }
        a = null;
        data = result;
        deliverResult(result);
    }
}
