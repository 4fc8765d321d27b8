/*
 * Tears down instant apps hosted by the supervisor. killApp closes the package's running
 * ProcessRecord, finishes this app's tasks that belong to the package, and drops its activity
 * mappings. removeApp also deletes the package's preference entries, cache entry and
 * content-provider id entries, and hands its per-package directories under the files dir to
 * zzzw.c. removeAllApps does this for the whole directories and for every key in the default
 * preferences, then clears both stores. As an AppEvictor it kills the least recently used package
 * that the ShadowActivityMapper reports.
 */
package com.google.android.instantapps.supervisor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;

import java.io.File;
import java.util.Collections;
import java.util.Set;

import unnamed.AppCacheManager;
import unnamed.AppEvictor;
import unnamed.AppTaskHelper;
import unnamed.Inject;
import unnamed.PackageFiles;
import unnamed.RemoveAllAppsCall;

/**
 * Handles the removal and deletion of applications.
 */
public class AppRemover implements AppEvictor {

    public static final Logger LOGGER = new Logger("AppRemover");

    private Context context;
    private ProcessRecordManager processRecordManager;
    private SharedPreferences defaultPreferences;
    private SharedPreferences packagePreferences;
    private GmsApiHelper gmsApiHelper;
    private AppCacheManager appCacheManager;
    private AppTaskHelper taskManager;
    private ShadowActivityMapper activityMapper;
    private PackageFiles appInstallState;

    /**
     * All collaborators are injected. defaultPreferences is keyed by package name and by package
     * name plus "-last-seen". packagePreferences maps a package name to a string set of ids, and
     * each of those ids is itself a key in the same store.
     */
    @Inject
    public AppRemover(
            SharedPreferences defaultPreferences,
            SharedPreferences packagePreferences,
            Context context,
            GmsApiHelper gmsApiHelper,
            ProcessRecordManager processRecordManager,
            AppCacheManager appCacheManager,
            AppTaskHelper taskManager,
            ShadowActivityMapper activityMapper,
            PackageFiles appInstallState) {
        this.gmsApiHelper = gmsApiHelper;
        this.processRecordManager = processRecordManager;
        this.defaultPreferences = defaultPreferences;
        this.context = context;
        this.packagePreferences = packagePreferences;
        this.appCacheManager = appCacheManager;
        this.taskManager = taskManager;
        this.activityMapper = activityMapper;
        this.appInstallState = appInstallState;
    }

    /**
     * Forcibly closes a particular app and removes associated preferences and resources.
     */
    public final void removeApp(String packageName) {
        // The running process and its tasks are shut down before any of the package's stored state
        // is removed.
        killApp(packageName);

        // Remove the stored preferences for the removed app.
        defaultPreferences
                .edit()
                .remove(packageName)
                .remove(String.valueOf(packageName).concat("-last-seen"))
                .apply();

        appCacheManager.removePackage(packageName);

        // Get all the ids saved for this package and remove them while also
        // removing this packages preferences from the packagePreferences store.
        Set<String> contentProviderIds =
                packagePreferences.getStringSet(packageName, Collections.<String>emptySet());
        // The id set must be read before the package key is removed, because that key is the only
        // link to the ids. For an unknown package the empty default set makes the loop below do
        // nothing.
        packagePreferences.edit().remove(packageName).apply();

        zzzw.c(
                PackageFiles.namespaceFile(new File(context.getFilesDir(), "atom-cache"), packageName));

        // Each id is a separate key in packagePreferences and is removed with its own edit.
        for (String id : contentProviderIds) {
            packagePreferences.edit().remove(id).apply();
        }
        zzzw.c(
                new File(new File(context.getFilesDir(), "hosted"), packageName));
        // The "device" directory is handled only on API 24 and above, as in removeAllApps.
        if (Build.VERSION.SDK_INT >= 24) {
            zzzw.c(
                    new File(new File(context.getFilesDir(), "device"), packageName));
        }
    }

    /**
     * Works on whole directories rather than per-package ones. It then kills and uncaches every
     * key in defaultPreferences, clears both stores and posts a RemoveAllAppsCall through
     * gmsApiHelper.
     */
    public final void removeAllApps() {
        // Delete the cache and installed packages directories.
        zzzw.c(
                new File(context.getFilesDir(), "atom-cache"));

        zzzw.c(
                new File(context.getFilesDir(), "hosted"));
        if (Build.VERSION.SDK_INT >= 24) {
            zzzw.c(
                    new File(context.getFilesDir(), "device"));
        }

        // This reads the key set of defaultPreferences, so it must run before the clear below
        // empties that store.
        for (String packageName : defaultPreferences.getAll().keySet()) {
            appCacheManager.removePackage(packageName);
            killApp(packageName);
        }

        defaultPreferences.edit().clear().apply();
        packagePreferences.edit().clear().apply();

        gmsApiHelper.post(new RemoveAllAppsCall());
    }

    /**
     * A package with no running record is not an error; only the task and mapping steps run.
     * Unlike removeApp, this leaves preferences, the cache manager and files untouched.
     */
    public final void killApp(String packageName) {
        ProcessRecord record = processRecordManager.getRecordByPackage(packageName);
        if (record != null) {
            record.close();
        }

        // Remove any outstanding Instant App recents.
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        String packageNameForCurrentTask;
        String packageNameForTaskAffinity;
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            // A task is finished if either its persistent id maps to the package or AppTaskHelper
            // reports the package for the task.
            packageNameForTaskAffinity =
                    activityMapper.getPackageNameForPersistentId(task.getTaskInfo().persistentId);
            packageNameForCurrentTask = AppTaskHelper.getPackageName(task);
            if (packageName.equals(packageNameForCurrentTask)
                    || packageName.equals(packageNameForTaskAffinity)) {
                task.finishAndRemoveTask();
            }
        }

        // Drop the activity mappings for the removed app.
        activityMapper.removeMappings(packageName);
    }

    /**
     * Eviction only kills the app, leaving its preferences and files in place, unlike removeApp.
     * Nothing happens when the mapper returns null.
     */
    @Override
    public final void removeLeastRecentlyUsedApp() {
        String packageName = activityMapper.getLeastRecentlyUsedPackageName();
        if (packageName != null) {
            killApp(packageName);
        }
    }
}
