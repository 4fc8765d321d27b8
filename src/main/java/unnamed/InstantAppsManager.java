/*
 * getInstance keeps one instance for the process. The first caller's application context is
 * stored, and contexts passed on later calls are ignored. Because the method is synchronized,
 * concurrent first calls still build only one instance.
 */
package unnamed;

import android.content.Context;

/**
 * Play services' per-application instant apps manager; one instance for each application. Its
 * calls are not used by this app.
 */
public final class InstantAppsManager {
    private static InstantAppsManager instance;

    private final Context context;

    private InstantAppsManager(Context context) {
        this.context = context;
    }

    public static synchronized InstantAppsManager getInstance(Context context) {
        if (instance == null) {
            // Falls back to the given context only when getApplicationContext returns null.
            Context app = context.getApplicationContext();
            instance = new InstantAppsManager(app != null ? app : context);
        }
        return instance;
    }
}
