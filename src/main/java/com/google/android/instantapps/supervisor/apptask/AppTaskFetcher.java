/*
 * Returns the app task whose base intent carries the given package name, and creates one if none
 * exists. It scans the current tasks through AppTaskUtility. On a miss it passes the icon through
 * AppTaskIconTransformer and adds a task built from a flagged copy of the launch intent. If the
 * add reports -1, it asks the recents remover to evict the least recently used instant app and
 * tries once more. After a successful add it scans again, so the launch intent must carry the
 * package-name extra that AppTaskUtility reads, or the lookup throws.
 */
package com.google.android.instantapps.supervisor.apptask;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;

import javax.inject.Inject;

/**
 * Fetches an AppTask for an Ephemeral App. If an AppTask with the app's package name is not found
 * one is created.
 */
public class AppTaskFetcher {

    private final AppTaskUtility appTaskUtility;
    private final AppTaskRecentTaskRemover appRemover;
    private final AppTaskIconTransformer appTaskIconTransformer;

    @Inject
    AppTaskFetcher(
            AppTaskUtility appTaskUtility,
            AppTaskRecentTaskRemover appRemover,
            AppTaskIconTransformer appTaskIconTransformer) {
        this.appTaskUtility = appTaskUtility;
        this.appRemover = appRemover;
        this.appTaskIconTransformer = appTaskIconTransformer;
    }

    public ActivityManager.AppTask getAppTask(
            ActivityManager activityManager,
            String packageName,
            Activity appActivity,
            Intent launchIntent,
            ActivityManager.TaskDescription appTaskDescription,
            Bitmap appTaskIcon) {
        // Reuses an existing task, so repeated launches of one package do not add a second task.
        // equals is called on packageName, so a task without the extra simply does not match.
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            if (packageName.equals(appTaskUtility.getBasePackageName(task))) {
                return task;
            }
        }

        appTaskIcon = appTaskIconTransformer.transform(activityManager, appTaskIcon);
        // Copies the launch intent, so the caller's own intent keeps its original flags. The added
        // flags request a separate document task that stays in recents.
        Intent intent =
                new Intent(launchIntent)
                        .addFlags(
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                        | Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);

        int result = activityManager.addAppTask(appActivity, intent, appTaskDescription, appTaskIcon);
        if (result == -1) {
            // make room for adding a new task.
            appRemover.clearLeastRecentlyUsedInstantApp();
            result = activityManager.addAppTask(appActivity, intent, appTaskDescription, appTaskIcon);
            // A second -1 after eviction is fatal rather than retried again.
            if (result == -1) {
                throw new RuntimeException("Unexpected exception. Unable to add an appTask.");
            }
        }

        // The int returned by addAppTask is not used to find the task; the lookup by package name
        // is repeated instead.
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            if (packageName.equals(appTaskUtility.getBasePackageName(task))) {
                return task;
            }
        }
        throw new IllegalStateException("Unable to find or create an AppTask for " + packageName);
    }
}
