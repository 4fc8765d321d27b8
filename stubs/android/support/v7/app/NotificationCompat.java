// Stand-in for android.support.v7.app.NotificationCompat (appcompat AAR): the v4 NotificationCompat,
// whose Builder it inherits.
package android.support.v7.app;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {
}
