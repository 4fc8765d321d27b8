/*
 * Reads which instant app a task belongs to from the base intent of the task, using an extra keyed
 * by a fixed string.
 */
package unnamed;

import android.app.ActivityManager;

/**
 * The instant app a task runs: the package extra that the launch put into the task's base intent
 * (as AppTaskUtility.getBasePackageName reads it); null for tasks without one.
 */
public final class AppTaskPackageResolver {
  private AppTaskPackageResolver() {}

  public static String getPackageName(ActivityManager.AppTask task) {
    // getTaskInfo() is queried anew on every call, and getStringExtra returns null when the intent
    // does not carry the key.
    return task.getTaskInfo().baseIntent.getStringExtra(
        "com.google.android.instantapps.supervisor.InstantAppPackageName");
  }
}
