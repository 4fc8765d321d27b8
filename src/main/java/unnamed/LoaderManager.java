/*
 * Keeps one manager per fragment and lets it create and start that fragment's single loader.
 * a(owner) returns the cached manager or makes one. c asks the callbacks for loader 0 while the
 * holder's e flag is raised, records the loader with its callbacks in the holder, and then starts
 * it.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The support library's LoaderManager, for one fragment and its one
 * loader (id 0). a is the owner, b the loaders' holder (e: a loader is being created; c(): the
 * loader's info, or null). c(callbacks, prior) creates and starts a loader (createAndInstallLoader).
 */
public final class LoaderManager {
    private static final Map<Fragment, LoaderManager> MANAGERS = new WeakHashMap<>();

    public final Fragment a;
    public final Holder b = new Holder();

    private LoaderManager(Fragment owner) {
        this.a = owner;
    }

    /** getInstance. */
    public static synchronized LoaderManager a(Fragment owner) {
        // The method is synchronized on the class, so two threads asking for the same fragment get
        // the same manager.
        LoaderManager manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new LoaderManager(owner);
            MANAGERS.put(owner, manager);
        }
        return manager;
    }

    /** isLoggingEnabled. */
    public static boolean b(int level) {
        return Log.isLoggable("LoaderManager", level);
    }

    /** createAndInstallLoader: the prior loader, if any, was destroyed by the caller. */
    public Loader c(LoaderCallbacks callbacks, Loader priorLoader) {
        Loader loader;
        // e stays true only while onCreateLoader runs. The finally clears it even if that call
        // throws, and in that case no info is installed and nothing starts.
        b.e = true;
        try {
            loader = callbacks.onCreateLoader(0, null);
        } finally {
            b.e = false;
        }
        LoaderInfo info = new LoaderInfo(loader, callbacks);
        // The new info replaces any earlier one, so c() reports only the newest loader. It is
        // installed before startLoading is called.
        b.info = info;
        loader.startLoading();
        return loader;
    }

    /** The loaders of the manager (LoaderViewModel). */
    public static final class Holder {
        public boolean e;
        LoaderInfo info;

        /** getLoader(0). */
        public LoaderInfo c() {
            return info;
        }
    }
}
