// Stand-in for android.support.v4.app.NotificationCompat.BigTextStyle (support-compat AAR), under
// the binary name its caller imports; NotificationCompat.Builder turns it into a platform
// Notification.BigTextStyle.
package android.support.v4.app;

public class NotificationCompat$BigTextStyle {
    CharSequence bigText;

    public NotificationCompat$BigTextStyle bigText(CharSequence text) {
        bigText = NotificationCompat.Builder.limitCharSequenceLength(text);
        return this;
    }
}
