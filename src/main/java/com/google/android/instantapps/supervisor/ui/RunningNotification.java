/*
 * Shows and removes an ongoing, maximum-priority notification for one package. Both show and hide
 * post their work to the main thread, so they run in call order and only that thread touches the
 * visible flag. show builds the notification from the package's title and icon and picks its
 * actions by whether the app is installed. hide cancels only after a show has run. Factory holds
 * the shared dependencies so that callers only supply the package name.
 */
package com.google.android.instantapps.supervisor.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.os.BuildCompat;

import com.google.android.instantapps.common.AppLaunchIntentUtils;
import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.receiver.DummyReceiver;

import javax.inject.Inject;

/**
 * Manages details about currently running applications runner. Shows a visible, running notification to the user.
 */
public class RunningNotification {
    private final Context context;
    private final PackageDataManager packageDataManager;
    private final String packageName;
    private final SettingsRouter settingsRouter;
    private final NotificationManagerCompat notificationManager;

    /**
     * Bound to the main looper. Each show and hide posts a Runnable here rather than acting
     * directly, which keeps visible free of cross-thread races.
     */
    private final Handler handler;

    /**
     * Set by show's Runnable and cleared by hide's, so a hide with no prior show makes no cancel
     * call.
     */
    private boolean visible;

    /**
     *
     * @param context Instance of application context.
     * @param packageDataManager Instance of package data manager.
     * @param packageName Name of the package that is displayed as a notification.
     * @param settingsRouter Instance of settings router used to build the app info action.
     */
    public RunningNotification(Context context, PackageDataManager packageDataManager, String packageName, SettingsRouter settingsRouter) {
        this.context = context;
        this.packageName = packageName;
        this.packageDataManager = packageDataManager;
        this.settingsRouter = settingsRouter;

        notificationManager = NotificationManagerCompat.from(context);
        handler = new Handler(Looper.getMainLooper());
        visible = false;
    }

    /**
     * If isAppInstalled is true, uri feeds the relaunch intent; otherwise it becomes the target of
     * the open-in-browser action.
     */
    public void show(final boolean isAppInstalled, final Uri uri) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                visible = true;

                AppTitleAndIcon titleAndIcon = packageDataManager.getAppTitleAndIcon(packageName);
                // When the package manager has no data, the package name serves as the title and
                // no large icon is set, so the notification still posts.
                if (titleAndIcon == null)
                    titleAndIcon = new AppTitleAndIcon(packageName, null);

                // Ongoing, so the user cannot swipe it away; tapping the body fires the
                // PendingIntent from DummyReceiver rather than opening the app.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.ic_lightning_bolt)
                        .setContentTitle(titleAndIcon.getTitle())
                        .setContentIntent(DummyReceiver.createPendingIntent(context))
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setOngoing(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setShowWhen(false);

                Bitmap appIcon = titleAndIcon.getIcon();
                if (appIcon != null)
                    builder.setLargeIcon(appIcon);

                // The explanatory content text is added only below Android O.
                if (!BuildCompat.isAtLeastO())
                    builder.setContentText(context.getString(R.string.notification_content));

                if (isAppInstalled) {
                    NotificationCompat.Action relaunch = createRelaunchAction(uri);
                    // With no resolvable launch intent, an installed app's notification carries no
                    // action buttons at all.
                    if (relaunch != null)
                        builder.addAction(relaunch);
                }
                else {
                    builder.addAction(createOpenInBrowserAction(uri));
                    builder.addAction(createAppInfoAction());
                }

                // The tag (package name) plus id 1 identifies the notification. A repeat show
                // replaces it, and hide must cancel the same pair.
                notificationManager.notify(packageName, 1, builder.build());
            }
        });
    }

    public void hide() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread after any earlier posted show has run, so a show
                // followed at once by hide still cancels.
                if (visible) {
                    visible = false;
                    notificationManager.cancel(packageName, 1);
                }
            }
        });
    }

    @Nullable
    private NotificationCompat.Action createRelaunchAction(Uri instantUri) {
        // A null result from AppLaunchIntentUtils propagates as a null action, which show skips.
        Intent launchIntent = AppLaunchIntentUtils.getLaunchIntent(context, packageName, instantUri);
        if (launchIntent == null)
            return null;

        Bundle activityOptions = AppLaunchIntentUtils.getActivityOptions(context);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching PendingIntent is reused with
        // its extras replaced rather than duplicated.
        PendingIntent relaunchIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT, activityOptions);
        String relaunchText = context.getString(R.string.app_relaunch_text);

        return new NotificationCompat.Action.Builder(R.drawable.ic_refresh, relaunchText, relaunchIntent).build();
    }

    private NotificationCompat.Action createOpenInBrowserAction(Uri instantUri) {
        // NEW_TASK is required because the activity starts from a notification, outside any
        // existing task; the two extras are read by the receiving side.
        Intent intent = new Intent(Intent.ACTION_VIEW, instantUri)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", true)
                .putExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 2);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String promptText = context.getString(R.string.notification_open_in_browser);

        return new NotificationCompat.Action.Builder(R.drawable.ic_open_in_browser, promptText, pendingIntent).build();
    }

    private NotificationCompat.Action createAppInfoAction() {
        // setData replaces whatever data the settings router put on the intent and clears its
        // type.
        Intent intent = settingsRouter.getAppInfoSettingsIntent(packageName, false)
                .setData(Uri.parse(packageName));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String notificationAppInfoSettings = context.getString(R.string.notification_app_info_settings);

        return new NotificationCompat.Action.Builder(R.drawable.ic_info, notificationAppInfoSettings, pendingIntent).build();
    }

    /**
     * Each create call yields a separate instance with its own Handler and visible flag, one per
     * package name.
     */
    public static class Factory {
        private final Context context;
        private final PackageDataManager packageDataManager;
        private final SettingsRouter settingsRouter;

        @Inject
        public Factory(Context context, PackageDataManager packageDataManager, SettingsRouter settingsRouter) {
            this.context = context;
            this.packageDataManager = packageDataManager;
            this.settingsRouter = settingsRouter;
        }

        public RunningNotification create(String packageName) {
            return new RunningNotification(context, packageDataManager, packageName, settingsRouter);
        }
    }
}
