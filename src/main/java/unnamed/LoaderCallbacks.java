/*
 * onCreateLoader builds the loader for an id, and onLoaderReset follows only when a loader holding
 * data is destroyed.
 */
package unnamed;

import android.os.Bundle;

/** The support library's LoaderManager.LoaderCallbacks. */
public interface LoaderCallbacks {
    Loader onCreateLoader(int id, Bundle args);

    void onLoadFinished(Loader loader, Object data);

    void onLoaderReset(Loader loader);
}
