/*
 * Builds a notification action from an icon resource id, a title and an intent, adding nothing to
 * ActionBuilder but its own name.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * Renamed copy of NotificationCompat.Action.Builder: the same as ActionBuilder.
 */
public class NotificationActionBuilder extends ActionBuilder {
    public NotificationActionBuilder(int iconId, CharSequence title, PendingIntent intent) {
        super(iconId, title, intent);
    }
}
