package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The support library's LoaderManager under its minified name, for one fragment and its one
 * loader (id 0). a is the owner, b the loaders' holder (e: a loader is being created; c(): the
 * loader's info, or null). c(callbacks, prior) creates and starts a loader (createAndInstallLoader).
 */
public final class adq {
    private static final Map<Fragment, adq> MANAGERS = new WeakHashMap<>();

    public final Fragment a;
    public final Holder b = new Holder();

    private adq(Fragment owner) {
        this.a = owner;
    }

    /** getInstance. */
    public static synchronized adq a(Fragment owner) {
        adq manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new adq(owner);
            MANAGERS.put(owner, manager);
        }
        return manager;
    }

    /** isLoggingEnabled. */
    public static boolean b(int level) {
        return Log.isLoggable("LoaderManager", level);
    }

    /** createAndInstallLoader: the prior loader, if any, was destroyed by the caller. */
    public adx c(adp callbacks, adx priorLoader) {
        adx loader;
        b.e = true;
        try {
            loader = callbacks.onCreateLoader(0, null);
        } finally {
            b.e = false;
        }
        adr info = new adr(loader, callbacks);
        b.info = info;
        loader.startLoading();
        return loader;
    }

    /** The loaders of the manager (LoaderViewModel). */
    public static final class Holder {
        public boolean e;
        adr info;

        /** getLoader(0). */
        public adr c() {
            return info;
        }
    }
}
