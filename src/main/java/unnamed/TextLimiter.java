/*
 * One static call that hands a char sequence to NotificationCompat.Builder.limitCharSequenceLength
 * and returns what it gives back.
 */
package unnamed;

import android.support.v4.app.NotificationCompat;

/**
 * Renamed copy of NotificationCompat.Builder's limitCharSequenceLength.
 */
public final class TextLimiter {
    private TextLimiter() {}

    public static CharSequence limitLength(CharSequence cs) {
        return NotificationCompat.Builder.limitCharSequenceLength(cs);
    }
}
