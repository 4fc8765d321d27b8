package unnamed;

/**
 * The support library's LoaderManager's LoaderInfo under its minified name: one loader and the
 * callbacks its data goes to. j(reset) destroys it and returns the loader; k(owner, callbacks)
 * sets the callbacks, which at once get data already loaded.
 */
public final class adr {
    final adx loader;
    adp callbacks;
    private boolean hasData;
    private Object data;

    adr(adx loader, adp callbacks) {
        this.loader = loader;
        this.callbacks = callbacks;
        loader.listener = this;
    }

    /** destroy. */
    public adx j(boolean reset) {
        loader.c();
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
    public adx k(Fragment owner, adp newCallbacks) {
        callbacks = newCallbacks;
        if (hasData) {
            newCallbacks.onLoadFinished(loader, data);
        }
        return loader;
    }

    void onLoadComplete(adx source, Object result) {
        hasData = true;
        data = result;
        if (callbacks != null) {
            callbacks.onLoadFinished(source, result);
        }
    }
}
