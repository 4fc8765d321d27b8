/*
 * Builds and posts an ongoing, maximum-priority notification for the notifier's package, and marks
 * it shown so that CancelNotificationTask can remove it. Title and large icon come from stored app
 * data, with the package name as the fallback. The actions depend on useViewIntent. Either one
 * action opens the uri within the package, or an optional browser action is followed by an action
 * from the navigator's launch intent. The result is posted with the package name as tag and id 1,
 * or routed through the side channel.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.receiver.DummyReceiver;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;

public final class LaunchNotificationTask implements Runnable {
    final WhLauncherTypes$LauncherTypes$LauncherType launcherType;
    final PackageNotifier controller;
    final boolean useViewIntent;
    final Uri uri;

    @Override
    public final void run() {
        PackageNotifier notifier = this.controller;
        // Set first, so a later CancelNotificationTask cancels tag and id 1 whichever posting path
        // follows.
        notifier.notificationShown = true;
        AppTitleAndIcon appTitleAndIcon = notifier.packageDataManager.getAppTitleAndIcon(notifier.packageName);
        NotificationAction action = null;
        // With no stored data, the package name becomes the title and no large icon is set.
        if (appTitleAndIcon == null) {
            appTitleAndIcon = new AppTitleAndIcon(this.controller.packageName, null);
        }
        NotificationBuilder builder = new NotificationBuilder(this.controller.context);
        builder.setSmallIcon(2131230864);
        builder.setContentTitle(appTitleAndIcon.title);
        Context context = this.controller.context;
        // Tapping the body sends a broadcast to DummyReceiver instead of opening an activity.
        builder.contentIntent = PendingIntent.getBroadcast(context, -1, new Intent(context, DummyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The alarm category, maximum priority and ongoing flag keep the notification prominent
        // and stop it being swiped away; the timestamp is hidden.
        builder.category = "alarm";
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setOngoing();
        builder.showWhen = false;
        Bitmap bitmap = appTitleAndIcon.icon;
        if (bitmap != null) {
            // Before API 27 an oversized large icon is scaled down to the notification's icon size here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = builder.context.getResources();
                int maxIconWidth = resources.getDimensionPixelSize(2131165312);
                int maxIconHeight = resources.getDimensionPixelSize(2131165311);
                if (bitmap.getWidth() > maxIconWidth || bitmap.getHeight() > maxIconHeight) {
                    // The smaller of the two ratios keeps the aspect ratio while fitting both
                    // limits, and Math.max(1, ...) avoids division by zero. For example, a 200x100
                    // bitmap with 64x64 limits gives scale 0.32 and a 64x32 result, rounded up.
                    double scale = Math.min(((double) maxIconWidth) / ((double) Math.max(1, bitmap.getWidth())), ((double) maxIconHeight) / ((double) Math.max(1, bitmap.getHeight())));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(((double) bitmap.getWidth()) * scale), (int) Math.ceil(((double) bitmap.getHeight()) * scale), true);
                }
            }
            builder.largeIcon = bitmap;
        }
        // A fixed content text line is added only where PlatformVersion does not report a recent
        // platform.
        if (!PlatformVersion.isRecent()) {
            builder.setContentText(this.controller.context.getString(2131886190));
        }
        if (this.useViewIntent) {
            PackageNotifier packageNotifier = this.controller;
            // The VIEW intent is limited to the instant app's own package. FLAG_ACTIVITY_NEW_TASK
            // is needed when starting an activity from outside one.
            Intent intent = new Intent("android.intent.action.VIEW", this.uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(packageNotifier.packageName);
            // If no activity in the package handles the VIEW intent, the package's launch intent
            // is used instead. That may be null, and then no action is added.
            if (packageNotifier.context.getPackageManager().resolveActivity(intent, 0) == null) {
                intent = packageNotifier.context.getPackageManager().getLaunchIntentForPackage(packageNotifier.packageName);
            }
            if (intent != null) {
                Bundle bundle = ActivityOptions.makeCustomAnimation(packageNotifier.context, 2130771996, 0).toBundle();
                PendingIntent activity = PendingIntent.getActivity(packageNotifier.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, bundle);
                action = new NotificationActionBuilder(2131231122, packageNotifier.context.getString(2131886110), activity).build();
            }
            if (action != null) {
                builder.addAction(action);
            }
        } else {
            // The browser action appears only when a uri exists and PlayStoreUris accepts it for
            // this launcher type. Its intent is BROWSABLE and carries the
            // DO_NOT_LAUNCH_INSTANT_APP flag and browser launch reason 2.
            if (this.uri != null && PlayStoreUris.isInstantAppEligible(this.uri.toString(), this.launcherType)) {
                PackageNotifier browserNotifier = this.controller;
                PendingIntent browserActivity = PendingIntent.getActivity(browserNotifier.context, 0, new Intent("android.intent.action.VIEW", this.uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addCategory("android.intent.category.BROWSABLE").putExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", true).putExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 2), PendingIntent.FLAG_UPDATE_CURRENT);
                builder.addAction(new NotificationActionBuilder(2131231121, browserNotifier.context.getString(2131886191), browserActivity).build());
            }
            PackageNotifier appNotifier = this.controller;
            // The app action is always added on this path; the navigator's launch intent gets the
            // package name as its data uri.
            Intent appIntent = appNotifier.typeResolver.getLaunchIntent(appNotifier.packageName, false).setData(Uri.parse(appNotifier.packageName));
            // Activity PendingIntents here use request code 0 with FLAG_UPDATE_CURRENT, so a
            // matching existing PendingIntent is reused and its extras are replaced.
            PendingIntent appActivity = PendingIntent.getActivity(appNotifier.context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(new NotificationActionBuilder(2131231120, appNotifier.context.getString(2131886189), appActivity).build());
        }
        NotificationHelper helper = notifier.notificationManager;
        String tag = notifier.packageName;
        Notification notification = builder.build();
        Bundle extras = notification.extras;
        // Notifications that ask for the side channel are handed to the side channel instead of being posted.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // The shared SideChannelManager is created lazily under a static lock, so only one
            // exists. The task, holding this app's package name, the tag and the notification, is
            // then queued on its handler as message 0.
            SideChannelNotifyTask task = new SideChannelNotifyTask(helper.context.getPackageName(), tag, notification);
            synchronized (NotificationHelper.sideChannelLock) {
                if (NotificationHelper.sideChannelManager == null) {
                    NotificationHelper.sideChannelManager = new SideChannelManager(helper.context.getApplicationContext());
                }
                NotificationHelper.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            // Any copy posted directly under the same tag and id is removed, so it does not stay
            // up beside the side-channel one.
            helper.platformManager.cancel(tag, 1);
            return;
        }
        helper.platformManager.notify(tag, 1, notification);
    }

    public LaunchNotificationTask(PackageNotifier packageNotifier, boolean useViewIntent, Uri uri, WhLauncherTypes$LauncherTypes$LauncherType launcherType) {
        this.controller = packageNotifier;
        this.useViewIntent = useViewIntent;
        this.uri = uri;
        this.launcherType = launcherType;
    }
}
