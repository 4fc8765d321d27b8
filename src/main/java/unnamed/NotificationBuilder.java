/*
 * Extends NotificationCompat.Builder with two additions. setOngoing takes no argument, and
 * addAction turns a NotificationAction into a platform Notification.Action and appends it to the
 * builder's action list.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.support.v4.app.NotificationCompat;
import android.support.v4.graphics.drawable.IconCompat;

/**
 * Renamed copy of the support library's NotificationCompat.Builder, with its no-argument
 * setOngoing and actions built by ActionBuilder.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public NotificationBuilder(Context context) {
        super(context);
    }

    public NotificationBuilder setOngoing() {
        setOngoing(true);
        return this;
    }

    public NotificationBuilder addAction(NotificationAction action) {
        IconCompat iconCompat = action.getIconCompat();
        // The icon stays null when the action has no IconCompat, and the platform action is then
        // built without one.
        Icon icon = null;
        if (iconCompat != null) {
            // When b is -1, c is cast and used as an Icon as it is. Any other value creates a
            // resource Icon from a() in this builder's context.
            icon = iconCompat.b == -1 ? (Icon) iconCompat.c : Icon.createWithResource(context, iconCompat.a());
        }
        Notification.Action.Builder builder =
                new Notification.Action.Builder(icon, action.title, action.actionIntent)
                        .setAllowGeneratedReplies(action.allowGeneratedReplies);
        // Extras are added only when the action has some, so a null extras bundle is never passed
        // to addExtras.
        if (action.extras != null) {
            builder.addExtras(action.extras);
        }
        actions.add(builder.build());
        return this;
    }
}
