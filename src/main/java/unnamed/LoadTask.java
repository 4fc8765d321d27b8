/*
 * doInBackground runs loadInBackground on the AsyncTask worker thread. onPostExecute hands the
 * result back on the main thread, passing this task so the loader knows which load finished.
 */
package unnamed;

import android.os.AsyncTask;

/**
 * The support library's AsyncTaskLoader.LoadTask: runs the loader's
 * loadInBackground off the main thread and delivers the result on it, unless it was cancelled.
 */
public final class LoadTask extends AsyncTask<Void, Void, Object> {
    private final AsyncTaskLoader loader;

    public LoadTask(AsyncTaskLoader loader) {
        this.loader = loader;
    }

    @Override
    protected Object doInBackground(Void... unused) {
        return loader.loadInBackground();
    }

    @Override
    protected void onPostExecute(Object data) {
        loader.dispatchOnLoadComplete(this, data);
    }
}
