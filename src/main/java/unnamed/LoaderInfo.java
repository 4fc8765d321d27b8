/*
 * A LoaderInfo and its loader point at each other: the constructor makes itself the loader's
 * listener, and j breaks that link. onLoadComplete stores every result and forwards it. Results
 * are kept even when no callbacks are set, so k replays the latest one to callbacks set later.
 */
package unnamed;

/**
 * The support library's LoaderManager's LoaderInfo: one loader and the
 * callbacks its data goes to. j(reset) destroys it and returns the loader; k(owner, callbacks)
 * sets the callbacks, which at once get data already loaded.
 */
public final class LoaderInfo {
    final Loader loader;
    LoaderCallbacks callbacks;
    private boolean hasData;
    private Object data;

    LoaderInfo(Loader loader, LoaderCallbacks callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
        loader.listener = this;
    }

    /** destroy. */
    public Loader j(boolean reset) {
        loader.c();
        // Detaching here means a load that finishes after destroy goes nowhere, since
        // deliverResult checks for a listener.
        loader.listener = null;
        if (hasData && callbacks != null) {
            callbacks.onLoaderReset(loader);
        }
        callbacks = null;
        if (reset) {
            loader.resetLoader();
        }
        return loader;
    }

    /** setCallback. */
    public Loader k(Fragment owner, LoaderCallbacks newCallbacks) {
        callbacks = newCallbacks;
        if (hasData) {
            // newCallbacks must not be null once data is held, or this line throws a
            // NullPointerException.
            newCallbacks.onLoadFinished(loader, data);
        }
        return loader;
    }

    void onLoadComplete(Loader source, Object result) {
        hasData = true;
        data = result;
        if (callbacks != null) {
            callbacks.onLoadFinished(source, result);
        }
    }
}
