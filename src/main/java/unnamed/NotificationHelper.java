/*
 * Wraps the platform NotificationManager of a Context and exposes it under two fields that hold
 * the same object. It also has a class-wide side-channel manager kept next to sideChannelLock.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Renamed copy of the support library's NotificationManagerCompat: the platform manager under the
 * two names its callers use, and the lazily made side channel behind sideChannelLock.
 */
public class NotificationHelper extends NotificationManagerCompat {
    public static final Object sideChannelLock = new Object();
    /**
     * The field is static and never set here, so it stays null until other code assigns it, and
     * every helper instance shares it.
     */
    public static SideChannelManager sideChannelManager;

    public final Context context;
    public final NotificationManager platformManager;
    public final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        super(context);
        this.context = context;
        this.platformManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationManager = platformManager;
    }

    /**
     * Each call builds a new helper and looks up the service again; nothing is cached between
     * calls.
     */
    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }
}
