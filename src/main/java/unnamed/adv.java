package unnamed;

import android.os.AsyncTask;

/**
 * The support library's AsyncTaskLoader.LoadTask under its minified name: runs the loader's
 * loadInBackground off the main thread and delivers the result on it, unless it was cancelled.
 */
public final class adv extends AsyncTask<Void, Void, Object> {
    private final AsyncTaskLoader loader;

    public adv(AsyncTaskLoader loader) {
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
