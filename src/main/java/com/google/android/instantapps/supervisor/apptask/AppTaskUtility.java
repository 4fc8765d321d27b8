/*
 * Helpers that inspect an app task's base intent. One reads the package-name extra that
 * AppTaskFetcher uses to match tasks. The other checks whether a task was started for the same
 * component and data as a given intent.
 */
package com.google.android.instantapps.supervisor.apptask;

import android.app.ActivityManager;
import android.content.Intent;

import com.google.android.instantapps.util.Preconditions;

import javax.inject.Inject;

/** Utility methods for {@link ActivityManager.AppTask}. */
public class AppTaskUtility {
    @Inject
    AppTaskUtility() {
    }

    public String getBasePackageName(ActivityManager.AppTask task) {
        Preconditions.checkNotNull(task);
        // Returns null when the base intent lacks the extra, and AppTaskFetcher treats that as no
        // match.
        return task.getTaskInfo().baseIntent.getStringExtra(
                "com.google.android.instantapps.supervisor.InstantAppPackageName");
    }

    public boolean isBaseIntent(ActivityManager.AppTask appTask, Intent intent) {
        Preconditions.checkNotNull(intent.getComponent());

        ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
        // A task whose base intent has no data never matches, even when the given intent also has
        // none.
        return taskInfo.baseIntent.getComponent().equals(intent.getComponent())
                && taskInfo.baseIntent.getData() != null
                && taskInfo.baseIntent.getData().equals(intent.getData());
    }
}
