package com.google.android.instantapps.supervisor.pm;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.ApkSignatures;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.common.TransparentActivityChecker;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.pm.atom.AppCode;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import com.google.wireless.android.wh.common.ApplicationManifest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClosableBase;
import unnamed.Injectable;
import unnamed.InstantAppStoppedApiCall;
import unnamed.SetUidApiCall;

/**
 * Class to keep all the data related to the package, that's used throughout the app (like the uid
 * of the package, AppInfo, etc.).
 *
 * <p>All the operations in this class should be synchronized to avoid concurrent access from
 * different threads.
 */
public class PackageDataManager implements TransparentActivityChecker {
  static final Logger logger = new Logger("PackageDataManager");
  /**
   * Per-package state. One instance is shared by packageNameToData and, after setUid,
   * uidToPackageData, so changes made through either map are seen by both. Closing it closes its
   * AppCode.
   */
  static class PackageData extends ClosableBase {
    final AppCode appCode;
    Uri launchUri;
    final LoggingContext appLoggingContext;
    WhLauncherTypes$LauncherTypes$LauncherType launcherType;
    final AppMetadata appMetadata;

    public PackageData(
        AppCode appCode,
        LoggingContext appLoggingContext,
        AppMetadata appMetadata,
        WhLauncherTypes$LauncherTypes$LauncherType launcherType) {
      this.appCode = appCode;
      this.appMetadata = appMetadata;
      this.appLoggingContext = appLoggingContext;
      this.launcherType = launcherType;
    }

    @Override
    protected void doClose() {
      appCode.close();
    }
  }

  /**
   * Returns null when the wrapper or its PackageInfo is missing, the package name is null or
   * differs from the component's, or the package declares no activities. Activities are matched by
   * exact class name against ActivityInfo.name.
   */
  public static ActivityInfo getActivityInfo(
      PackageInfoWrapper wrapper, ComponentName componentName) {
    if (wrapper == null) {
      return null;
    }
    PackageInfo pi = wrapper.getPackageInfo();
    if (pi == null) {
      return null;
    }
    if (pi.packageName == null || !pi.packageName.equals(componentName.getPackageName())) {
      return null;
    }
    if (pi.activities == null) {
      return null;
    }
    for (ActivityInfo ai : pi.activities) {
      if (componentName.getClassName().equals(ai.name)) {
        return ai;
      }
    }
    return null;
  }

  /**
   * Every value in uidToPackageData comes from packageNameToData, because setUid only stores
   * entries it looked up there. Title and icon entries are kept separately and may exist for
   * packages that have no package data.
   */
  private final Map<String, PackageData> packageNameToData = new HashMap<>();
  private final SparseArray<PackageData> uidToPackageData = new SparseArray<>();
  private final Map<String, AppTitleAndIcon> packageNameToTitleAndIcon = new HashMap<>();

  private final GmsApiHelper gmsApiHelper;
  private final Context context;
  private final InstantAppsApi instantAppsApi;
  private final InstrumentationHelper instrumentationHelper;
  private final AndroidManifestParser manifestParser;
  private final ApkSignatures apkSignatures;
  private final ReflectionUtils reflectionUtils;
  private final SafePhenotypeFlag useRoutesFromApk;

  @Injectable
  public PackageDataManager(
      Context context,
      GmsApiHelper gmsApiHelper,
      InstantAppsApi instantAppsApi,
      InstrumentationHelper instrumentationHelper,
      ReflectionUtils reflectionUtils,
      AndroidManifestParser manifestParser,
      ApkSignatures apkSignatures,
      SafePhenotypeFlag useRoutesFromApk) {
    // Only gmsApiHelper and context are checked; the other dependencies are stored as given.
    this.gmsApiHelper = checkNotNull(gmsApiHelper);
    this.context = checkNotNull(context);
    this.instantAppsApi = instantAppsApi;
    this.instrumentationHelper = instrumentationHelper;
    this.reflectionUtils = reflectionUtils;
    this.manifestParser = manifestParser;
    this.apkSignatures = apkSignatures;
    this.useRoutesFromApk = useRoutesFromApk;
  }

  /**
   * False for an unknown uid or a missing launch uri. Otherwise the launch uri must also resolve
   * to a component. The nested resolveUri call reacquires the same monitor, which Java allows.
   */
  private synchronized boolean canResolve(int uid) {
    PackageData pd = uidToPackageData.get(uid);
    if (pd == null || pd.launchUri == null) {
      return false;
    }
    return resolveUri(uid, pd.launchUri) != null;
  }

  /**
   * Configures the data associated with the package name and update/refresh the launcher type
   * in the package data.
   *
   * @param appInfo the package app info to be configured.
   * @param launchUri the Uri used to launch the instant app.
   * @param launcherType a launcher type passed by the launcher used.
   * @param appLoggingContext a {@link LoggingContext} for the package.
   * @param appMetadata contains metadata about the package.
   */
  public synchronized void configurePackageData(
      AppInfo appInfo,
      Uri launchUri,
      WhLauncherTypes$LauncherTypes$LauncherType launcherType,
      LoggingContext appLoggingContext,
      AppMetadata appMetadata) {
    checkNotNull(appInfo);
    // An existing entry keeps its AppCode, logging context and metadata. In that case the
    // appLoggingContext and appMetadata arguments are ignored, and only the launcher type and
    // launch uri are replaced.
    PackageData packageData = packageNameToData.get(appInfo.a);
    if (packageData == null) {
      // The route flag is read once, when the AppCode is created. Later flag changes do not affect
      // packages that are already configured.
      AppCode appCode =
          new AppCode(
              instantAppsApi,
              appInfo,
              instrumentationHelper.names(),
              reflectionUtils,
              appLoggingContext,
              manifestParser,
              apkSignatures,
              (Boolean) useRoutesFromApk.get());
      packageData = new PackageData(appCode, appLoggingContext, appMetadata, launcherType);
    } else {
      packageData.launcherType = launcherType;
    }
    // A null launchUri is stored as given. After that, canResolve returns false and getLaunchUri
    // throws.
    packageData.launchUri = launchUri;
    packageNameToData.put(appInfo.a, packageData);
  }

  /**
   * @param uid the uid of the instant app.
   * @return the logging context for the instant app if the uid is known, or {@code null} otherwise.
   */
  @Override
  public synchronized LoggingContext getAppLoggingContext(int uid) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData == null ? null : packageData.appLoggingContext;
  }

  /** Returns the application manifest for the instant app. */
  public synchronized ApplicationManifest getApplicationManifestForUid(int uid) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData != null ? packageData.appCode.getApplicationManifest() : null;
  }

  /**
   * @return the uri that was used to launch the specified app.
   * @throws IllegalArgumentException if no launch uri is known for the uid.
   */
  public synchronized Uri getLaunchUri(int uid) {
    // Unlike the other uid getters, this throws rather than returning null.
    PackageData packageData = uidToPackageData.get(uid);
    if (packageData == null || packageData.launchUri == null) {
      throw new IllegalArgumentException("Invalid uid: " + uid);
    }
    return packageData.launchUri;
  }

  /**
   * @param packageName the package you are interested in.
   * @return the cached PackageInfoWrapper corresponding to the instant app or null if it is not
   * available
   */
  public synchronized PackageInfoWrapper getPackageInfoForPackageName(String packageName) {
    PackageData packageData = packageNameToData.get(packageName);

    // AppCode.getPackageInfo can throw a NullPointerException.
    if (packageData != null) {
      // Unlike getPackageInfoForUid, a NullPointerException from AppCode is logged here and turned
      // into null.
      try {
        return packageData.appCode.getPackageInfo();
      } catch (NullPointerException npe) {
        logger.logException(npe, "Could not resolve AppCode.getPackageInfo() for %s", packageName);

        return null;
      }
    }

    return null;
  }

  /**
   * @param uid the uid you are interested in
   * @return the cached PackageInfoWrapper corresponding to the instant app or null if it is not
   * available
   */
  public synchronized PackageInfoWrapper getPackageInfoForUid(int uid) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData != null ? packageData.appCode.getPackageInfo() : null;
  }

  /**
   * @param uid the uid you are interested in
   * @return the instant app resources or null if it is not available
   */
  public synchronized Resources getResourcesForUid(int uid) {
    PackageData packageData = uidToPackageData.get(uid);
    Resources r = null;
    // A load failure is logged and returns null, so callers cannot tell it apart from an unknown
    // uid.
    try {
      r = packageData != null ? packageData.appCode.getResources() : null;
    } catch (LoadingException e) {
      logger.logException(e, "Couldn't load instant app resources");
    }
    return r;
  }

  /**
   * Passes the loaded atoms on to the app code of the package.
   *
   * @param packageName app to set atoms on
   */
  public void onAtomLoaded(
      String packageName, List featureSplits, List routes, String pkgPath, boolean isFullDownload)
      throws LoadingException {
    // Only the lookup holds the lock. The AppCode call runs outside it, so a slow load does not
    // block other calls. It also means removeApp may remove and close this entry while loading
    // runs. The check throws if the package was never configured.
    PackageData packageData;
    synchronized (this) {
      packageData = packageNameToData.get(packageName);
      checkNotNull(packageData);
    }
    packageData.appCode.onAtomLoaded(featureSplits, routes, pkgPath, context, isFullDownload);
  }

  /**
   * Removes the specified app data.
   */
  public synchronized void removeApp(String packageName, int uid) {
    PackageData packageData = packageNameToData.get(packageName);
    if (packageData != null) {
      packageData.appLoggingContext.setFlag(803);
      // This must run before the map entry is removed, because unsetUid requires the package to
      // still be in packageNameToData.
      unsetUid(packageName, uid);

      // Remove the entry for packageName.
      packageNameToData.remove(packageName);
      // The entry is closed only after it is unreachable by package name.
      packageData.close();
    }

    // This runs even when no package data exists, since title and icon can be set independently.
    packageNameToTitleAndIcon.remove(packageName);
  }

  /**
   * Resolves the uri to a component name of the app set for the uid.
   *
   * @param uid the uid of the process to resolve the uri for
   * @param uri uri used to launch the instant app.
   */
  public synchronized ComponentName resolveUri(int uid, Uri uri) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData != null ? packageData.appCode.resolveUri(uri) : null;
  }

  /**
   * Set the specified uid to the given package.
   */
  public synchronized void setUid(String packageName, int uid, ResultCallback<Status> listener) {
    // Throws if the package has not been configured. Mapping a uid that is already in use replaces
    // its previous package. The service call is queued, so the listener is notified later, not
    // before this returns.
    PackageData data = packageNameToData.get(packageName);
    checkNotNull(data);
    data.appCode.setUid(uid);
    uidToPackageData.put(uid, data);
    gmsApiHelper.apiCallQueue.enqueue(
        new SetUidApiCall(gmsApiHelper, gmsApiHelper.apiClient, listener, uid, packageName, listener));
  }

  /**
   * Reset the specified uid in the specified package data. If the uid is not set, nothing will
   * happen.
   */
  public synchronized void unsetUid(String packageName, int uid) {
    // This only checks that the uid is mapped, not that it maps to packageName. The package itself
    // must still be configured, or the check below throws.
    if (uidToPackageData.get(uid) == null) {
      return;
    }
    PackageData data = packageNameToData.get(packageName);
    checkNotNull(data);
    // The AppCode uid is reset to 0 only when at least one atom has been loaded.
    if (data.appCode.isAnyAtomLoaded()) {
      data.appCode.setUid(0);
    }
    uidToPackageData.remove(uid);
    // Notify the InstantApps service that the app is stopped.
    ResultCallback<Status> listener = new ResultCallback<Status>() {
        @Override
        public void onResult(Status result) {
          if (!result.isSuccess()) {
            logger.log("instantAppStopped failed: %s", result);
          }
        }
      };
    gmsApiHelper.apiCallQueue.enqueue(
        new InstantAppStoppedApiCall(gmsApiHelper, gmsApiHelper.apiClient, listener, uid, listener));
  }

  /**
   * @param packageName the package name for which the {@link LoggingContext} must be fetched.
   * @return the logging context for the instant app if the package name is valid, or {@code null}
   * otherwise.
   */
  public synchronized LoggingContext getAppLoggingContext(String packageName) {
    PackageData packageData = packageNameToData.get(packageName);
    return packageData == null ? null : packageData.appLoggingContext;
  }

  /**
   * @param packageName the name of the app for which the app info should be retrieved.
   * @return the app info of the package, or {@code null} if the package is unknown.
   */
  public synchronized AppInfo getAppInfo(String packageName) {
    PackageData packageData = packageNameToData.get(packageName);
    return packageData != null ? packageData.appCode.getAppInfo() : null;
  }

  /**
   * @param packageName the package name for which the {@link AppMetadata} must be fetched.
   * @return the AppMetadata if it exists for the specified app, or {@code null} otherwise.
   */
  public synchronized AppMetadata getAppMetadata(String packageName) {
    PackageData packageData = packageNameToData.get(packageName);
    return packageData == null ? null : packageData.appMetadata;
  }

  /**
   * @param packageName the package name for which the {@link AppTitleAndIcon} must be fetched.
   * @return the AppTitleAndIcon if it exists for the specified app, or {@code null} otherwise.
   */
  public synchronized AppTitleAndIcon getAppTitleAndIcon(String packageName) {
    return packageNameToTitleAndIcon.get(packageName);
  }

  /**
   * Returns an empty array unless the uid is known and its launch uri resolves.
   */
  public synchronized String[] getAtomPaths(int uid) {
    return canResolve(uid) ? uidToPackageData.get(uid).appCode.getAtomPaths() : new String[0];
  }

  /**
   * Throws for an unknown uid or an unset launcher type, instead of returning null.
   */
  public synchronized WhLauncherTypes$LauncherTypes$LauncherType getLauncherType(int uid) {
    PackageData packageData = uidToPackageData.get(uid);
    checkNotNull(packageData);
    WhLauncherTypes$LauncherTypes$LauncherType launcherType = packageData.launcherType;
    checkNotNull(launcherType);
    return launcherType;
  }

  /**
   * Uses the same rule as getAtomPaths: an empty array unless the launch uri resolves.
   */
  public synchronized String[] getSharedLibPaths(int uid) {
    return canResolve(uid) ? uidToPackageData.get(uid).appCode.getSharedLibPaths() : new String[0];
  }

  /**
   * False for an unknown uid.
   */
  public synchronized boolean isAddressable(int uid, ComponentName componentName) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData != null && packageData.appCode.isAddressable(componentName);
  }

  /**
   * Checks whether the atom holding the specified component is loaded.
   *
   * @param uid the uid of the process to check the component for
   * @param componentName The component name (Activity, Receiver,...) to check.
   * @return if the atom is available or not
   */
  public synchronized boolean isAtomAvailable(int uid, ComponentName componentName) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData != null && packageData.appCode.isAtomLoaded(componentName);
  }

  @Override
  public synchronized boolean isTransparent(int uid, ComponentName componentName) {
    PackageData packageData = uidToPackageData.get(uid);
    return packageData != null && packageData.appCode.isTransparent(componentName);
  }

  /**
   * This replaces any previous entry and does not require the package to be configured.
   */
  public synchronized void setAppTitleAndIcon(String packageName, String title, Bitmap icon) {
    packageNameToTitleAndIcon.put(packageName, new AppTitleAndIcon(title, icon));
  }

  /**
   * Unknown packages are ignored silently, unlike setUid, which throws.
   */
  public synchronized void setLaunchUri(String packageName, Uri launchUri) {
    PackageData packageData = packageNameToData.get(packageName);
    if (packageData != null) {
      packageData.launchUri = launchUri;
    }
  }

  /**
   * Unknown packages are ignored silently.
   */
  public synchronized void setLauncherType(
      String packageName, WhLauncherTypes$LauncherTypes$LauncherType launcherType) {
    PackageData packageData = packageNameToData.get(packageName);
    if (packageData != null) {
      packageData.launcherType = launcherType;
    }
  }
}
