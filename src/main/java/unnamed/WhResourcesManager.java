/*
 * Keeps a growing list of shared-library paths and asset paths and applies it in two ways. New
 * paths go at once to the app's own asset manager. Through the two creation callbacks, each later
 * Resources or AssetManager for the app's source directory gets the whole list. The constructor
 * with synchronizeFields can first copy the current framework manager's instance state into this
 * one.
 */
package unnamed;

import android.app.ListenableResourcesManager;
import android.app.ResourcesManager;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.google.android.instantapps.supervisor.loader.WhAssetManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Resources manager of the isolated process. The app's asset manager, and every asset manager
 * created later for the app's resource directory, get the atoms and shared libraries loaded so far.
 */
public class WhResourcesManager extends ListenableResourcesManager {
  public final ReflectionUtils reflectionUtils;
  private final WhAssetManager appAssets;
  private final ApplicationInfo appInfo;
  /**
   * Copy-on-write lists let updateAssets copy them while another thread adds paths, without
   * locking.
   */
  private final List<String> sharedLibraryPaths = new CopyOnWriteArrayList<>();
  private final List<String> assetPaths = new CopyOnWriteArrayList<>();

  public WhResourcesManager(
      WhAssetManager appAssets, ApplicationInfo appInfo, ReflectionUtils reflectionUtils) {
    this.appAssets = appAssets;
    this.appInfo = appInfo;
    this.reflectionUtils = reflectionUtils;
  }

  /** With synchronizeFields, starts with the state of the process's current resources manager. */
  public WhResourcesManager(
      WhAssetManager appAssets,
      ApplicationInfo appInfo,
      ReflectionUtils reflectionUtils,
      boolean synchronizeFields)
      throws IllegalAccessException {
    this(appAssets, appInfo, reflectionUtils);
    if (synchronizeFields) {
      ResourcesManager current = ResourcesManager.getInstance();
      // Copies every instance field of the framework ResourcesManager, one by one, from the
      // current instance into this one by reflection. Static fields are skipped.
      for (Field field : ResourcesManager.class.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          // setAccessible lets get and set reach fields that are not public.
          field.setAccessible(true);
          field.set(this, field.get(current));
        }
      }
    }
  }

  public void addSharedLibraryPaths(List<String> paths) {
    sharedLibraryPaths.addAll(paths);
    // Only the new paths are passed; later asset managers get the full list through updateAssets.
    appAssets.addAssetsIfNecessary(paths);
  }

  public void addAssetPaths(List<String> paths) {
    assetPaths.addAll(paths);
    appAssets.addAssetsIfNecessary(paths);
  }

  /** Adds the loaded paths to an asset manager of the app's resource directory. */
  public void updateAssets(String resDir, AssetManager assetManager) {
    // Only managers for the app's own APK are extended, matched by sourceDir or publicSourceDir. A
    // null directory, or any other one such as another package's, is left untouched.
    if (resDir == null
        || !(resDir.equals(appInfo.sourceDir) || resDir.equals(appInfo.publicSourceDir))) {
      return;
    }
    // In the combined list, shared libraries come before asset paths.
    List<String> paths = new ArrayList<>(sharedLibraryPaths);
    paths.addAll(assetPaths);
    // Wraps the framework AssetManager so the same add logic applies to it.
    new WhAssetManager(assetManager).addAssetsIfNecessary(paths);
  }

  @Override
  public void onResourcesCreated(String resDir, Resources resources) {
    updateAssets(resDir, resources.getAssets());
  }

  @Override
  public void onAssetManagerCreated(String resDir, AssetManager assetManager) {
    updateAssets(resDir, assetManager);
  }
}
