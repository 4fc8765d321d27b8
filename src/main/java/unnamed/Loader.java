/*
 * A subclass starts its work in onStartLoading and calls deliverResult; the data reaches
 * LoaderInfo through listener, which LoaderInfo sets.
 */
package unnamed;

/**
 * The support library's Loader: loads data for one LoaderInfo and
 * delivers it there. c() is cancelLoad.
 */
public abstract class Loader {
    LoaderInfo listener;
    boolean started;
    boolean reset;

    /** startLoading. */
    final void startLoading() {
        started = true;
        reset = false;
        onStartLoading();
    }

    protected void onStartLoading() {}

    /** cancelLoad. */
    public boolean c() {
        return false;
    }

    /** reset: the loader gives up its data and is not used again. */
    final void resetLoader() {
        // Cancelling first stops any running load before the flags mark the loader as reset.
        c();
        started = false;
        reset = true;
    }

    /** deliverResult: hands the data to the LoaderInfo while started. */
    protected final void deliverResult(Object data) {
        // Data is dropped when no LoaderInfo is attached or when started is false, as it is after
        // resetLoader.
        if (listener != null && started) {
            listener.onLoadComplete(this, data);
        }
    }
}
