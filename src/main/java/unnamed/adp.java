package unnamed;

import android.os.Bundle;

/** The support library's LoaderManager.LoaderCallbacks under its minified name. */
public interface adp {
    Loader onCreateLoader(int id, Bundle args);

    void onLoadFinished(Loader loader, Object data);

    void onLoaderReset(Loader loader);
}
