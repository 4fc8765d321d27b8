package unnamed;

import android.os.Bundle;

/** The support library's LoaderManager.LoaderCallbacks under its minified name. */
public interface adp {
    adx onCreateLoader(int id, Bundle args);

    void onLoadFinished(adx loader, Object data);

    void onLoaderReset(adx loader);
}
