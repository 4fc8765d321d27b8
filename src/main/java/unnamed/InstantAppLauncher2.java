/*
 * Looks up the app's process record, resolves its launch URI to an entry component, and builds a
 * sandbox intent for the record's service class. That intent carries the package name, uid, the
 * real view intent and the URI as extras. The task is found among the activity manager's app tasks
 * by package name, or added with a title and a badged icon. The actual start is handed to the task
 * runner as a TaskActivityStarter. Every path that does not reach the enqueue step throws.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;

import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;

import java.util.List;

/**
 * Starts an instant app's entry activity inside an AppTask, creating the task when none exists
 * yet for the app's package.
 */
public final class InstantAppLauncher2 implements RemoteOperation {
  public final AtomLauncher launcher;
  public final String packageName;
  public final Activity activity;
  public final ResumeTaskQueue taskRunner;
  public final LaunchStateHandler session;

  public InstantAppLauncher2(
      AtomLauncher launcher,
      String packageName,
      Activity activity,
      ResumeTaskQueue taskRunner,
      LaunchStateHandler session) {
    this.launcher = launcher;
    this.packageName = packageName;
    this.activity = activity;
    this.taskRunner = taskRunner;
    this.session = session;
  }

  @Override
  public final void execute() {
    ProcessRecord app = launcher.processRecordManager.getRecordByName(packageName);
    // Calling getClass serves as a null check: a missing record throws NullPointerException here,
    // before the cast and before any field is read.
    app.getClass();
    // The cast assumes the manager returns a ProcessRecord2; any other record type throws
    // ClassCastException.
    ProcessRecord2 process = (ProcessRecord2) app;
    // A closed process skips all launch steps and falls through to the generic failure at the end.
    if (!process.closed) {
      Uri deepLink = launcher.packageDataManager.getLaunchUri(process.uid);
      ComponentName component = launcher.packageDataManager.resolveUri(process.uid, deepLink);
      // Same null check for the component resolved from the launch URI; an unresolvable link stops
      // here.
      component.getClass();
      app.grantUriPermission(deepLink);
      Intent instantAppIntent = new Intent();
      instantAppIntent.setComponent(component);
      instantAppIntent.setData(deepLink);
      instantAppIntent.setAction("android.intent.action.VIEW");
      // A null service class skips the launch and ends in the generic failure below.
      Class serviceClass = app.getServiceClass(component);
      if (serviceClass != null) {
        app.setProperty(component.getClassName(), serviceClass.getName());
        ActivityManager am = (ActivityManager) launcher.context.getSystemService("activity");
        PackageInfoWrapper installerPackageInfo =
            launcher.packageDataManager.getPackageInfoForUid(process.uid);
        installerPackageInfo.getClass();
        // Title and icon are looked up by the package name from the uid's package info. Each part
        // that is missing falls back to this app's own label or icon resource.
        AppTitleAndIcon titleAndIcon =
            launcher.packageDataManager.getAppTitleAndIcon(
                installerPackageInfo.getPackageInfo().packageName);
        Bitmap icon = null;
        String appName = null;
        if (titleAndIcon != null) {
          appName = titleAndIcon.title;
          icon = titleAndIcon.icon;
        }
        if (appName == null) {
          appName = launcher.context.getString(launcher.context.getApplicationInfo().labelRes);
        }
        if (icon == null) {
          icon =
              BitmapFactory.decodeResource(
                  launcher.context.getResources(), launcher.context.getApplicationInfo().icon);
        }
        // decodeResource can return null, so the badge is only added when some icon was actually
        // obtained.
        if (icon != null) {
          icon = BadgeIconHelper.addBadge(launcher.context, icon);
        }
        ActivityManager.TaskDescription taskDescription =
            new ActivityManager.TaskDescription(appName, icon);
        Intent sandboxLaunch =
            new Intent(launcher.context, serviceClass)
                .setData(deepLink)
                .putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName",
                    process.packageName)
                .putExtra("com.google.android.instantapps.supervisor.InstantAppUid", process.uid)
                .putExtra("com.google.android.instantapps.supervisor.InstantAppIntent",
                    instantAppIntent)
                .putExtra("com.google.android.instantapps.supervisor.LaunchUri", deepLink);
        // If the supervisor was closed meanwhile, no task is touched and the generic failure is
        // thrown.
        if (!session.owner.supervisor.closed.get()) {
          ActivityManager.AppTask appTask = null;
          AppTaskBundle appTaskBundle = launcher.taskManager;
          String processPackageName = process.packageName;
          // An existing task is reused when the resolver maps any current app task to the same
          // package name; the first match wins.
          List<ActivityManager.AppTask> tasks = am.getAppTasks();
          for (ActivityManager.AppTask task : tasks) {
            if (processPackageName.equals(AppTaskPackageResolver.getPackageName(task))) {
              appTask = task;
              break;
            }
          }
          if (appTask == null) {
            AppTaskFetcher appTaskFetcher = appTaskBundle.fetcher;
            Size thumbnailSize = am.getAppTaskThumbnailSize();
            // For example, a reported thumbnail size of 0 by 0 on a manufacturer listed in the
            // flag gives the new task the probe bitmap instead of the badged icon and logs flag
            // 630. Any non-zero dimension keeps the icon.
            if (thumbnailSize.getWidth() == 0
                && thumbnailSize.getHeight() == 0
                && ((List) appTaskFetcher.flag.get()).contains(Build.MANUFACTURER)) {
              icon = (Bitmap) AppTaskFetcher.probe.get();
              appTaskFetcher.loggingContext.setFlag(630);
            }
            Intent intent = new Intent(sandboxLaunch);
            // These flags make the task its own document entry in recents, allow several such
            // tasks, and keep the entry listed after its activities finish.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
            int taskId = am.addAppTask(activity, intent, taskDescription, icon);
            // A result of -1 counts as a failed add. The least recently used instant app's task is
            // cleared and the add is retried once; a second -1 throws.
            if (taskId == -1) {
              appTaskBundle.taskStore.clearLeastRecentlyUsedInstantApp();
              taskId = am.addAppTask(activity, intent, taskDescription, icon);
              if (taskId == -1) {
                throw new RuntimeException("Unexpected exception. Unable to add an appTask.");
              }
            }
            // addAppTask returns only an id, so the AppTask object is found again by scanning the
            // updated task list for the package.
            List<ActivityManager.AppTask> updatedTasks = am.getAppTasks();
            for (ActivityManager.AppTask task : updatedTasks) {
              if (processPackageName.equals(AppTaskPackageResolver.getPackageName(task))) {
                appTask = task;
                break;
              }
            }
            if (appTask == null) {
              String valueOf = String.valueOf(processPackageName);
              throw new IllegalStateException(valueOf.length() != 0
                  ? "Unable to find or create an AppTask for ".concat(valueOf)
                  : new String("Unable to find or create an AppTask for "));
            }
          }
          sandboxLaunch.getComponent().getClass();
          ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
          // When the task's base intent already has the same component and non-null equal data as
          // this launch, FLAG_ACTIVITY_NEW_TASK is added. A different component, or missing or
          // different data, keeps the intent unchanged.
          if (taskInfo.baseIntent.getComponent().equals(sandboxLaunch.getComponent())
              && taskInfo.baseIntent.getData() != null
              && taskInfo.baseIntent.getData().equals(sandboxLaunch.getData())) {
            sandboxLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          // Extras of the current pre-launch view, if there is one, become the start options;
          // otherwise the activity starts with null options.
          PreLaunchView splitActivity = session.owner.supervisor.getCurrentActivity();
          Bundle options;
          if (splitActivity != null) {
            options = splitActivity.getExtras();
          } else {
            options = null;
          }
          // The start runs later through the task runner. The task's persistent id is recorded for
          // the package right away, without waiting for the queued start.
          taskRunner.enqueue(new TaskActivityStarter(launcher, appTask, sandboxLaunch, options));
          int persistentTaskId = appTask.getTaskInfo().persistentId;
          process.activityMapper.setPersistentTaskId(persistentTaskId, process.packageName);
          return;
        }
      }
    }
    // Reached for a closed process, a null service class or a closed supervisor.
    throw new RuntimeException("Activity launch failed.");
  }
}
