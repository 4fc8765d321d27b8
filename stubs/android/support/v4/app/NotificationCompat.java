// Stand-in for android.support.v4.app.NotificationCompat (support-compat AAR): its Builder keeps
// the values set on it and builds a real android.app.Notification through Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.List;

public class NotificationCompat {
    public static final String CATEGORY_ALARM = "alarm";
    public static final int PRIORITY_MAX = 2;

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context context;
        public PendingIntent contentIntent;
        public String category;
        public boolean showWhen = true;
        public Bitmap largeIcon;
        private int smallIcon;
        private CharSequence contentTitle;
        private CharSequence contentText;
        private int priority;
        private boolean ongoing;
        private NotificationCompat$BigTextStyle style;
        protected final List<Notification.Action> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitCharSequenceLength(text);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setShowWhen(boolean show) {
            showWhen = show;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setStyle(NotificationCompat$BigTextStyle style) {
            this.style = style;
            return this;
        }

        /**
         * Only the icon, title and intent reach the platform action, through
         * Icon.createWithResource; the library's Action also keeps extras and remote inputs.
         */
        public Builder addAction(Action action) {
            actions.add(new Notification.Action.Builder(
                    Icon.createWithResource(context, action.icon), action.title, action.actionIntent)
                    .build());
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Unlike the library's builder, this one keeps no extras and passes none on.
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setCategory(category)
                    .setOngoing(ongoing)
                    .setPriority(priority)
                    .setShowWhen(showWhen)
                    .setLargeIcon(largeIcon);
            for (Notification.Action action : actions) {
                builder.addAction(action);
            }
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
            }
            return builder.build();
        }

        /** Cuts a text to the 5120 characters that a notification keeps. */
        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
                return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return cs;
        }
    }

    public static class Action {
        final int icon;
        final CharSequence title;
        final PendingIntent actionIntent;

        Action(int icon, CharSequence title, PendingIntent intent) {
            this.icon = icon;
            this.title = NotificationCompat.Builder.limitCharSequenceLength(title);
            this.actionIntent = intent;
        }

        public static final class Builder {
            private final int icon;
            private final CharSequence title;
            private final PendingIntent intent;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            public Action build() {
                return new Action(icon, title, intent);
            }
        }
    }
}
