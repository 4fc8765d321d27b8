/*
 * Shared state for one package's notification, read and written by LaunchNotificationTask and
 * CancelNotificationTask. The notification helper comes from the context, and mainHandler is bound
 * to the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.instantapps.supervisor.pm.PackageDataManager;

public final class PackageNotifier {
    /**
     * Starts false; LaunchNotificationTask sets it and CancelNotificationTask clears it, so a
     * cancel runs only after a post.
     */
    public boolean notificationShown;
    public final Context context;
    public final NotificationHelper notificationManager;
    public final String packageName;
    public final PackageDataManager packageDataManager;
    public final Navigator typeResolver;
    public final Handler mainHandler;

    public PackageNotifier(Context context, PackageDataManager packageDataManager, String packageName, Navigator navigator) {
        this.context = context;
        this.packageName = packageName;
        this.packageDataManager = packageDataManager;
        this.typeResolver = navigator;
        this.notificationManager = NotificationHelper.from(this.context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.notificationShown = false;
    }
}
