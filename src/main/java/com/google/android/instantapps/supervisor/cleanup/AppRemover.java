/*
 * Evicts instant apps at two depths. removeAppTask closes the app's process record, finishes each
 * of this app's tasks that belongs to the package, and drops its task mappings; removeApp does
 * that first and then deletes the app's preference entries and stored directories. The
 * least-recently-used entry points only remove tasks and leave files in place. The activity mapper
 * is the shared state here: it supplies the least-recently-used package, maps task ids to
 * packages, and is cleared last.
 */
package com.google.android.instantapps.supervisor.cleanup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;

import java.io.File;

import unnamed.AppDirectories;
import unnamed.AppEvictor;
import unnamed.AppTaskPackageResolver;
import unnamed.ApkFileCacheManager;
import com.google.android.instantapps.supervisor.apptask.AppTaskRecentTaskRemover;
import unnamed.IoUtils2;
import unnamed.Inject;
import unnamed.NativeLibraryRemover;

/**
 * Removes instant apps together with their tasks and stored files.
 */
public class AppRemover implements AppEvictor, AppTaskRecentTaskRemover {
    public static final Logger LOGGER = new Logger("AppRemover");
    public final GmsApiHelper gmsApiHelper;

    private final ProcessRecordManager processRecordManager;
    private final ShadowActivityMapper activityMapper;
    public final Context context;
    public final SharedPreferences preferences;
    private final ApkFileCacheManager cacheStore;
    private final NativeLibraryRemover fileStore;

    @Override
    public final void removeLeastRecentlyUsedApp() {
        // A null result means the mapper names no package, and then nothing is removed.
        String packageName = this.activityMapper.getLeastRecentlyUsedPackageName();
        if (packageName != null) {
            removeAppTask(packageName);
        }
    }

    @Override
    public final void clearLeastRecentlyUsedInstantApp() {
        // Both eviction interfaces end in the same task-only removal.
        removeLeastRecentlyUsedApp();
    }

    public final void removeAppTask(String packageName) {
        ProcessRecord process = this.processRecordManager.getRecordByName(packageName);
        // An app with no live process record only has its tasks and mappings cleared.
        if (process != null) {
            process.close();
        }
        // "activity" is the value of Context.ACTIVITY_SERVICE; getAppTasks lists only tasks that
        // belong to this app, so only tasks hosted here are examined.
        ActivityManager systemService = (ActivityManager) this.context.getSystemService("activity");
        for (ActivityManager.AppTask appTask : systemService.getAppTasks()) {
            // Each task is handled in its own try block, so a task whose info lookup or removal
            // throws is logged and the remaining tasks are still examined.
            try {
                int taskId = appTask.getTaskInfo().persistentId;
                String mappedPackageName = this.activityMapper.getPackageNameForPersistentId(taskId);
                String lookupSandboxPackageName = AppTaskPackageResolver.getPackageName(appTask);
                // A task is removed when either the mapper's record for its persistent id or the
                // resolver's reading of the task names the package, so a task known to only one of
                // them is still caught.
                if (packageName.equals(lookupSandboxPackageName)
                        || packageName.equals(mappedPackageName)) {
                    appTask.finishAndRemoveTask();
                }
            } catch (RuntimeException e) {
                LOGGER.logException(e, "Failed to remove the task");
            }
        }
        // Mappings are dropped only after the loop, which still looks each task's id up in them.
        this.activityMapper.removeMappings(packageName);
    }

    public final void removeApp(String packageName) {
        removeAppTask(packageName);
        // Both the package key and its "-last-seen" key are removed, e.g. "com.example.app" and
        // "com.example.app-last-seen"; apply writes the change asynchronously.
        this.preferences.edit().remove(packageName).remove(packageName + "-last-seen").apply();
        File atomsCacheDir = AppDirectories.getAtomCacheFile(this.context, packageName);
        IoUtils2.deleteTree(atomsCacheDir);
        File dataDir = AppDirectories.getHostedFile(this.context, packageName);
        IoUtils2.deleteTree(dataDir);
        File externalDataDir = AppDirectories.getExternalFile(this.context, packageName);
        IoUtils2.deleteTree(externalDataDir);
        File nativeLibraryDir = AppDirectories.getNativeLibSubdir(this.context, packageName);
        IoUtils2.deleteTree(nativeLibraryDir);
        IoUtils2.deleteTree(AppDirectories.getSupervisorFile(this.context, packageName));
        // The extra files/device/<package> tree is deleted only on API level 24 and later.
        if (Build.VERSION.SDK_INT >= 24) {
            File deviceEncryptedDir = new File(this.context.getFilesDir(), "device");
            File deviceDataDir = new File(deviceEncryptedDir, packageName);
            IoUtils2.deleteTree(deviceDataDir);
        }
    }

    @Inject
    public AppRemover(SharedPreferences instantAppsPrefs, Context context, GmsApiHelper gmsApi,
                      ProcessRecordManager processRecordManager, ShadowActivityMapper shadowActivityMapper,
                      ApkFileCacheManager atomFileStore, NativeLibraryRemover fileStore) {
        this.gmsApiHelper = gmsApi;
        this.processRecordManager = processRecordManager;
        this.preferences = instantAppsPrefs;
        this.context = context;
        this.activityMapper = shadowActivityMapper;
        this.cacheStore = atomFileStore;
        this.fileStore = fileStore;
    }

    /**
     * The form the component's factory builds. The atom cache and the native libraries lie under
     * the context's directories, so the loaded-atoms preferences, the task utility and the atom
     * file cache are not needed for removal.
     */
    public AppRemover(SharedPreferences instantAppsPrefs, SharedPreferences loadedAtomsPrefs,
                      Context context, GmsApiHelper gmsApi, ProcessRecordManager processRecordManager,
                      AppTaskUtility appTaskUtility, ShadowActivityMapper shadowActivityMapper,
                      AtomFileCacheManager atomFileCacheManager) {
        this(instantAppsPrefs, context, gmsApi, processRecordManager, shadowActivityMapper,
                null, null);
    }
}
