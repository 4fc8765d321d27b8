// Stand-in for android.support.v7.app.NotificationCompat.Builder (appcompat AAR), under the binary
// name its caller imports: the v4 NotificationCompat.Builder.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat$Builder extends android.support.v4.app.NotificationCompat.Builder {
    public NotificationCompat$Builder(Context context) {
        super(context);
    }
}
