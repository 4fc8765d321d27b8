/*
 * Tracks the atoms (APKs) of one hosted instant app as they load, and builds the Android package
 * metadata the host needs to run them. onAtomLoaded is the entry point. It records atom and
 * shared-library paths, parses the base atom's AndroidManifest.xml once into routes and a manifest
 * proto, then builds a PackageInfo once from that manifest, creates the app's directories and
 * adjusts flags. Routes come either from the parsed manifest or from the AppInfo passed in, as
 * useRoutesFromApk selects, and they drive isAddressable, isAtomLoaded and resolveUri. Every
 * public method synchronizes on the instance, and the Resources built over the loaded atoms stay
 * cached until doClose.
 */
package com.google.android.instantapps.supervisor.pm.atom;

import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.DisplayMetrics;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.gms.instantapps.manifest.Activity;
import com.google.android.gms.instantapps.manifest.ApplicationManifest;
import com.google.android.gms.instantapps.manifest.ContentProvider;
import com.google.android.gms.instantapps.manifest.Metadata;
import com.google.android.gms.instantapps.manifest.Service;
import com.google.android.gms.instantapps.manifest.UsesSdk;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.manifest.AndroidManifestParser;
import com.google.android.instantapps.common.manifest.ApkSignatures;
import com.google.android.instantapps.common.manifest.ParsedManifest;
import com.google.android.instantapps.supervisor.pm.LoadingException;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.wireless.android.wh.common.Application;
import com.google.wireless.android.wh.common.ApplicationBuilder;
import com.google.wireless.android.wh.common.ApplicationManifestBuilder;
import com.google.wireless.android.wh.common.IntentFilter;
import com.google.wireless.android.wh.common.IntentFilterData;
import com.google.wireless.android.wh.common.UsesFeature;
import com.google.wireless.android.wh.common.UsesPermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.AbstractProto;
import unnamed.ApiClient;
import unnamed.ApiClientBuilder;
import unnamed.AppDirectories;
import android.content.res.AssetManagers;
import unnamed.Checks;
import unnamed.ClosableBase;
import unnamed.PathCaseHelper;
import com.google.android.instantapps.util.FileUtil;
import unnamed.FeatureRequirement;
import unnamed.InstantAppsClientApi;
import unnamed.IntValue;
import unnamed.LogEventBuilder;
import unnamed.LogEvents;
import unnamed.ManifestParseException;
import unnamed.ManifestResult;
import unnamed.XmlAttributeReader;
import unnamed.MetadataBundles;
import unnamed.MetadataType;
import unnamed.PathPart;
import unnamed.PathPatternPart;
import unnamed.PathPrefixPart;
import unnamed.ProtoBuilder;
import unnamed.ProtoList;
import unnamed.ProtoMessage;
import unnamed.ReflectionException;
import unnamed.UsesFeatureEntry;
import unnamed.UsesPermissionEntry;
import unnamed.RouteGroup;
import unnamed.RouteMatcherPart;
import unnamed.SchemeAndHostPart;
import unnamed.StaticLibrary;
import unnamed.UrlMatcher;
import unnamed.UrlMatcherCase;
import unnamed.UrlMatcherComparator;
import unnamed.RouteFilters;
import unnamed.UsesSplit;
import unnamed.UsesStaticLibrary;
import unnamed.XmlParserUtils;

/**
 * Container for the app's code, resources, etc.
 *
 * <p>Holds the loaded atoms of an instant app and builds the app's PackageInfo and
 * ApplicationInfo from the manifest of its base atom.
 */
public class AppCode extends ClosableBase {

  private static final String CACHE_DIR = "cache";
  /**
   * Name of the code cache directory inside the app's data directory; createAppSubDirs creates it
   * and getRenderScriptCacheDir derives the same path from it.
   */
  private static final String CODE_CACHE_DIR = "code_cache";
  private static final Logger logger = new Logger("AppCode");

  private final AndroidManifestParser manifestParser;

  /** Resources built over the asset paths of all loaded atoms. */
  private Resources resources;

  private final ApkSignatures apkSignatures;

  /**
   * Supplies the atom lookup and, through its a field, the package name for every ComponentName
   * built here. When useRoutesFromApk is false, its route list appInfo.c also fills
   * addressableComponents and loadedComponents.
   */
  private final AppInfo appInfo;

  /**
   * Extra shared library paths that addCodeSources merges into sharedLibraryFiles, next to the
   * libraries packaged with the atoms. The array may be null, which join skips.
   */
  private final String[] additionalSharedLibraryFiles;

  private final InstantAppsApi instantAppsApi;

  /**
   * Receives the analytics events logged around atom setup, and the crash info when the window
   * styleable lookup fails in the constructor.
   */
  private final LoggingContext loggingContext;

  /**
   * Chooses where routes come from. When true, they are read from the base atom's manifest once
   * parsing succeeds; when false, they are read from appInfo.c from construction on.
   * isAddressable, updateLoadedComponents and resolveUri all branch on it.
   */
  private final boolean useRoutesFromApk;

  // Stores the paths to the installed APKs (atoms).
  private final LinkedHashSet loadedAtomPaths = new LinkedHashSet();

  // Stores the paths to the shared libs packaged with the loaded atoms.
  private final LinkedHashSet loadedSharedLibPaths = new LinkedHashSet();

  // Stores the class names of the components that have been loaded.
  private final Set loadedComponents = new ArraySet();

  /**
   * Fully qualified class names that a route can start. It is filled in the constructor or after
   * manifest parsing, depending on useRoutesFromApk, and read only by isAddressable.
   */
  private final Set addressableComponents = new ArraySet();

  /**
   * Activities whose theme resolves windowIsTranslucent to true, keyed by package and class.
   * addCodeSources fills it and isTransparent reads it.
   */
  private final Set transparentComponents = new ArraySet();

  /**
   * Built once by setupPackageInfo and null until then; getPackageInfo and setUid throw
   * NullPointerException while it is null.
   */
  private PackageInfoWrapper packageInfo;

  /**
   * Result of parsing the base atom's manifest. It is assigned only after a parse succeeds, so a
   * failed parse is tried again on the next onAtomLoaded call.
   */
  private ParsedManifest parsedManifest;

  /**
   * Attribute array and index used to read windowIsTranslucent from a theme, both looked up by
   * reflection in the framework's internal styleable class. An empty array or a zero index turns
   * the translucency check off.
   */
  private int[] windowStyleAttr;
  private int windowIsTranslucentId;

  /**
   * Stores the collaborators. When routes come from AppInfo, it fills addressableComponents right
   * away, because no manifest parse is needed for them. It then resolves the window styleable
   * attributes, and on failure it falls back to disabled translucency detection instead of failing
   * construction.
   */
  public AppCode(InstantAppsApi instantAppsApi, AppInfo appInfo,
      String[] additionalSharedLibraryFiles, ReflectionUtils reflectionUtils,
      LoggingContext loggingContext, AndroidManifestParser manifestParser,
      ApkSignatures apkSignatures, boolean useRoutesFromApk) {
    this.instantAppsApi = instantAppsApi;
    this.appInfo = appInfo;
    this.additionalSharedLibraryFiles = additionalSharedLibraryFiles;
    this.loggingContext = loggingContext;
    this.manifestParser = manifestParser;
    this.apkSignatures = apkSignatures;
    this.useRoutesFromApk = useRoutesFromApk;

    // With routes from the APK, addressableComponents stays empty until setupParsedManifest has
    // run.
    if (!useRoutesFromApk) {
      for (Route route : (List<Route>) appInfo.c) {
        addressableComponents.add(route.g);
      }
    }

    // Both reflected values are internal framework fields. checkNotNull turns a missing array into
    // a NullPointerException, so both kinds of failure reach the same fallback below.
    try {
      windowStyleAttr =
          (int[]) checkNotNull(ReflectionUtils.getStaticField("android.R$styleable", "Window"));
      windowIsTranslucentId =
              (Integer) ReflectionUtils.getStaticField("android.R$styleable", "Window_windowIsTranslucent");
    } catch (ReflectionException | NullPointerException e) {
      // Without the styleable attributes no theme is treated as translucent.
      windowStyleAttr = new int[0]; // ensure an array to not get a null pointer exception
      windowIsTranslucentId = 0; // Attrs have id = 0 which indicates that they don't exist
      // The failure is logged as an analytics event that carries the exception as crash info, and
      // construction continues normally.
      LogEventBuilder analyticBuilder = LogEvents.newBuilder(2520);
      analyticBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
      loggingContext.logEvent(analyticBuilder.build());
    }
  }

  /**
   * Points the application at its code and records translucent activities. sourceDir and
   * publicSourceDir take the first loaded atom path, which is the base atom because
   * loadedAtomPaths keeps insertion order. With no atom loaded, the iterator throws
   * NoSuchElementException.
   */
  private synchronized void addCodeSources(PackageInfo packageInfo) throws LoadingException {
    String firstAtomsPath = (String) loadedAtomPaths.iterator().next();
    packageInfo.applicationInfo.sourceDir = firstAtomsPath;
    packageInfo.applicationInfo.publicSourceDir = firstAtomsPath;

    // The library list merges three sources, with duplicates removed and null arrays skipped: what
    // the PackageInfo already lists, the extra libraries given at construction, and those loaded
    // with the atoms.
    packageInfo.applicationInfo.sharedLibraryFiles = join(
        packageInfo.applicationInfo.sharedLibraryFiles,
        additionalSharedLibraryFiles,
        (String[]) loadedSharedLibPaths.toArray(new String[0]));

    // Each theme is resolved against the atoms' Resources, so this needs at least one loaded atom.
    // Calling the method again adds the same ComponentNames once more, and the set absorbs them.
    for (ActivityInfo activityInfo : packageInfo.activities) {
      if (isTranslucentTheme(activityInfo.theme)) {
        transparentComponents
            .add(new ComponentName(activityInfo.packageName, activityInfo.name));
      }
    }
  }

  /**
   * Creates the app's data, external, native library and code cache directories, plus the
   * device-protected directory on API 24 and later, and writes their paths into the shared
   * ApplicationInfo. It reads the PackageInfo through getPackageInfo, so setupPackageInfo must
   * store the wrapper first.
   */
  private synchronized void createAppSubDirs(Context context) throws IOException {
    File filesDir = context.getFilesDir();

    PackageInfo packageInfo = getPackageInfo().getPackageInfo();

    // data
    File dataDir = AppDirectories.getHostedFile(context, packageInfo.packageName);
    packageInfo.applicationInfo.dataDir = dataDir.getAbsolutePath();
    FileUtil.ensureDir(dataDir);

    FileUtil.ensureDir(AppDirectories.getExternalFile(context, packageInfo.packageName));

    // lib
    File nativeLibDir =
        AppDirectories.getNativeLibVersionFile(context, packageInfo.packageName, packageInfo.versionCode);
    packageInfo.applicationInfo.nativeLibraryDir = nativeLibDir.getAbsolutePath();
    FileUtil.ensureDir(nativeLibDir);

    // code_cache
    File codeCacheDir = new File(packageInfo.applicationInfo.dataDir, CODE_CACHE_DIR);
    codeCacheDir.getAbsolutePath();
    FileUtil.ensureDir(codeCacheDir);

    // device_protected_storage
    if (Build.VERSION.SDK_INT >= 24) {
      File deviceProtectedStorageDir = new File(filesDir, "device");
      File deviceProtectedDataDir = new File(deviceProtectedStorageDir, packageInfo.packageName);
      packageInfo.applicationInfo.deviceProtectedDataDir = deviceProtectedDataDir.getAbsolutePath();
      FileUtil.ensureDir(new File(packageInfo.applicationInfo.deviceProtectedDataDir));
    }

  }

  /**
   * Builds an AssetManager with every loaded atom path added in load order. A returned cookie of
   * zero or less counts as failure. sneakyThrow then throws the checked LoadingException even
   * though this method declares no checked exception.
   */
  private synchronized AssetManager createAssetManager() {
    AssetManager assetManager = AssetManagers.newAssetManager();

    for (String atomPath : (LinkedHashSet<String>) loadedAtomPaths) {
      if (AssetManagers.addAssetPath(assetManager, atomPath) <= 0) {
        throw sneakyThrow(new LoadingException("addAssetPath failed"));
      }
    }
    return assetManager;
  }

  /**
   * Returns true only when the theme is set, the styleable attributes were found, and the theme's
   * windowIsTranslucent resolves to true. The theme is applied to a fresh Theme from getResources,
   * so it is resolved against the loaded atoms' resources. An attribute the theme lacks reads as
   * false.
   */
  private boolean isTranslucentTheme(int theme) throws LoadingException {
    if (theme == 0 || windowStyleAttr.length == 0 || windowIsTranslucentId == 0) {
      return false;
    }
    Resources.Theme theResources = getResources().newTheme();
    theResources.applyStyle(theme, true);
    TypedArray typedArray = theResources.obtainStyledAttributes(windowStyleAttr);
    return typedArray.getBoolean(windowIsTranslucentId, false);
  }

  /**
   * Merges the given arrays into one array without duplicates, skipping null arrays. For example,
   * {"a","b"}, null and {"b","c"} yield the three names a, b and c. The result is never null;
   * all-null input gives an empty array.
   */
  private static String[] join(String[]... sharedLibrariesArray) {
    Set sharedLibsSet = new ArraySet();
    for (String[] sharedLibraries : sharedLibrariesArray) {
      if (sharedLibraries != null) {
        java.util.Collections.addAll(sharedLibsSet, sharedLibraries);
      }
    }
    return (String[]) sharedLibsSet.toArray(new String[sharedLibsSet.size()]);
  }

  /**
   * Sends the resolved {@link ApplicationManifest} to GCore.
   *
   * <p>Returns the {@link PackageInfo} GCore resolves for it, with the code sources added, or
   * {@code null} if GCore returns none.
   *
   * @see InstantAppsApi#o
   */
  private synchronized PackageInfo sendResolvedManifestToGCore(
      ApplicationManifest resolvedManifest, Context context) throws LoadingException {
    // The package name sent with the manifest comes from appInfo.a, the same value used for
    // ComponentNames elsewhere.
    String packageName = appInfo.a;

    ApiClientBuilder clientBuilder =
        new ApiClientBuilder(context);
    clientBuilder.addApi(InstantAppsClientApi.API);
    ApiClient googleApiClient = clientBuilder.build();
    // blockingConnect waits for the connection attempt to finish. When connectionResult.c() is
    // false, its error code is reported in a LoadingException before any manifest is sent.
    ConnectionResult connectionResult = googleApiClient.blockingConnect();
    if (!connectionResult.c()) {
      throw new LoadingException("Error setting application manifest: " + connectionResult.e);
    }
    // The manifest proto is serialized with g() and sent through instantAppsApi.o, and the result
    // is awaited for at most 10 seconds. The finally block disconnects the client on every path,
    // including the failures thrown inside.
    try {
      ManifestResult result =
          (ManifestResult) instantAppsApi.o(googleApiClient, packageName, resolvedManifest.g())
          .e(10, TimeUnit.SECONDS);
      if (!result.status.c()) {
        throw new LoadingException("Error setting application manifest: " + result.status.h);
      }
      // A null PackageInfo goes back to setupPackageInfo, which turns it into a LoadingException.
      // Otherwise code sources are added first, which also records this PackageInfo's translucent
      // activities.
      PackageInfo resultPackageInfo = result.packageInfo;
      if (resultPackageInfo == null) {
        return null;
      }
      addCodeSources(resultPackageInfo);
      return resultPackageInfo;
    } finally {
      googleApiClient.disconnect();
    }
  }

  /**
   * Gives every activity the application's process name, and uses the package name when that is
   * unset, so all activities carry the same process name.
   */
  private synchronized void setupActivitiesProcessName() {
    PackageInfo packageInfo = getPackageInfo().getPackageInfo();
    if (packageInfo.applicationInfo.processName == null) {
      packageInfo.applicationInfo.processName = packageInfo.packageName;
    }
    for (ActivityInfo activityInfo : packageInfo.activities) {
      activityInfo.processName = packageInfo.applicationInfo.processName;
    }
  }

  /**
   * Sets and clears fixed bits in the application flags on every setup, then adds one more bit
   * when the parsed application declares supportsRtl. A missing application message falls back to
   * the default instance.
   */
  private synchronized void setupAppInfoFlags() {
    PackageInfo packageInfo = getPackageInfo().getPackageInfo();

    packageInfo.applicationInfo.flags |= 0x83e44;
    packageInfo.applicationInfo.flags &= ~0x08000000;

    Application application = getApplicationManifest().application;
    if ((application == null ? Application.DEFAULT_INSTANCE : application).supportsRtl) {
      packageInfo.applicationInfo.flags |= 0x00400000;
    }
  }

  /**
   * Turns hardware acceleration on or off for the application and all its activities together. It
   * also points every activity at the shared ApplicationInfo, so later changes to that object are
   * seen through each activity.
   */
  private synchronized void setupHardwareAcceleration(boolean isLaunchingAppActivity) {
    PackageInfo resolvedPackage = getPackageInfo().getPackageInfo();
    if (resolvedPackage.activities != null) {
      // All activities share the application's ApplicationInfo.
      for (ActivityInfo activityInfo : resolvedPackage.activities) {
        activityInfo.applicationInfo =
            resolvedPackage.applicationInfo;
        if (isLaunchingAppActivity) {
          activityInfo.flags |= ActivityInfo.FLAG_HARDWARE_ACCELERATED;
        } else {
          activityInfo.flags &= ~ActivityInfo.FLAG_HARDWARE_ACCELERATED;
        }
      }
    }
    if (isLaunchingAppActivity) {
      resolvedPackage.applicationInfo.flags |= ApplicationInfo.FLAG_HARDWARE_ACCELERATED;
    } else {
      resolvedPackage.applicationInfo.flags &= ~ApplicationInfo.FLAG_HARDWARE_ACCELERATED;
    }
  }

  /**
   * Initializes the {@link AppCode}'s {@link PackageInfoWrapper} field.
   *
   * @param isAppFirstLaunching Whether hardware acceleration is enabled for the app.
   */
  private synchronized void setupPackageInfo(Context context, boolean isAppFirstLaunching)
      throws LoadingException {
    // A PackageInfo supplied in AppInfo skips the round trip to the service. Whichever source
    // provides it, only its signatures are used below.
    PackageInfo packageInfo = appInfo.g;
    // convertManifest resolves the parsed proto against getResources(), which builds and caches
    // the Resources from the atoms loaded so far.
    ApplicationManifest resolvedManifest = AtomUtils
        .convertManifest(getApplicationManifest(), getResources());
    if (packageInfo == null) {
      packageInfo = sendResolvedManifestToGCore(resolvedManifest, context);
    }
    if (packageInfo == null) {
      throw new LoadingException("Package info cannot be resolved.");
    }

    // When that PackageInfo has no signatures, they are read from the base atom APK, and a parse
    // failure there becomes a LoadingException.
    Signature[] signatures = packageInfo.signatures;
    if (signatures == null) {
      try {
        signatures =
            (Signature[]) ApkSignatures.getSignatures(getBaseAtomFile()).toArray(new Signature[0]);
      } catch (ManifestParseException e) {
        throw new LoadingException("Error parsing signatures from the base atom", e);
      }
    }

    String appPackageName = appInfo.a;
    PackageInfo newPackageInfo = null;
    // Everything below is built from the resolved manifest alone. A null manifest or a null
    // resolvedManifest.d leaves newPackageInfo null, which ends in the LoadingException further
    // down.
    if (resolvedManifest != null && resolvedManifest.d != null) {
      ApplicationInfo applicationInfo = new ApplicationInfo();
      // targetSdkVersion takes resolvedManifest.c.b and falls back to resolvedManifest.c.a when b
      // is 0. For example, b=0 and a=21 give 21, while b=26 gives 26. With no c, the field keeps
      // its default.
      if (resolvedManifest.c != null) {
        if (resolvedManifest.c.b == 0) {
          applicationInfo.targetSdkVersion = resolvedManifest.c.a;
        } else {
          applicationInfo.targetSdkVersion = resolvedManifest.c.b;
        }
      }
      // Flags start with FLAG_HAS_CODE alone; setupAppInfoFlags and setupHardwareAcceleration add
      // the rest after the wrapper is stored.
      applicationInfo.flags = ApplicationInfo.FLAG_HAS_CODE;
      // Empty proto strings mean unset, so class name, label and version name are copied only when
      // non-empty and are otherwise left null.
      if (!resolvedManifest.d.g.isEmpty()) {
        applicationInfo.name = resolvedManifest.d.g;
        applicationInfo.className = resolvedManifest.d.g;
      }
      applicationInfo.packageName = appPackageName;
      applicationInfo.enabled = true;
      applicationInfo.icon = resolvedManifest.d.a;
      applicationInfo.labelRes = resolvedManifest.d.b;
      if (!resolvedManifest.d.c.isEmpty()) {
        applicationInfo.nonLocalizedLabel = resolvedManifest.d.c;
      }
      applicationInfo.logo = resolvedManifest.d.d;
      applicationInfo.theme = resolvedManifest.d.e;
      applicationInfo.metaData = MetadataBundles.toBundle(resolvedManifest.d.f);

      newPackageInfo = new PackageInfo();
      newPackageInfo.applicationInfo = applicationInfo;
      newPackageInfo.packageName = appPackageName;
      newPackageInfo.versionCode = resolvedManifest.h;
      if (!resolvedManifest.i.isEmpty()) {
        newPackageInfo.versionName = resolvedManifest.i;
      }

      // A permission is kept when it has no maxSdkVersion (0 or less) or one at or above the
      // running API level. On API 28, a permission with maxSdkVersion 22 is dropped, while one
      // with 28 or 0 is kept. If none survive, requestedPermissions is null rather than an empty
      // array.
      List requestedPermissionsList = resolvedManifest.a;
      if (requestedPermissionsList.isEmpty()) {
        newPackageInfo.requestedPermissions = null;
      } else {
        ArrayList requestedPermissionsArrayList =
            new ArrayList(requestedPermissionsList.size());
        Iterator permissionsIterator = requestedPermissionsList.iterator();
        while (true) {
          if (!permissionsIterator.hasNext()) {
            break;
          }
          UsesPermissionEntry permission = (UsesPermissionEntry) permissionsIterator.next();
          if (permission.maxSdkVersion <= 0 || permission.maxSdkVersion >= Build.VERSION.SDK_INT) {
            requestedPermissionsArrayList.add(permission.name);
          }
        }
        if (requestedPermissionsArrayList.isEmpty()) {
          newPackageInfo.requestedPermissions = null;
        } else {
          newPackageInfo.requestedPermissions =
              (String[]) requestedPermissionsArrayList.toArray(new String[0]);
        }
      }

      // Each requirement value maps to an intermediate code (0 to 2, 1 to 3, 2 to 4), and only
      // code 3 sets FLAG_REQUIRED. So requirement 1 gives a required feature, while 0, 2 or any
      // other value gives flags 0.
      List requestedFeatures = resolvedManifest.b;
      if (requestedFeatures.isEmpty()) {
        newPackageInfo.reqFeatures = null;
      } else {
        newPackageInfo.reqFeatures = new FeatureInfo[requestedFeatures.size()];
        for (int i = 0; i < requestedFeatures.size(); ++i) {
          UsesFeatureEntry requestedFeatureReq = (UsesFeatureEntry) requestedFeatures.get(i);
          FeatureInfo featureInfo = new FeatureInfo();
          featureInfo.name = requestedFeatureReq.name;
          featureInfo.reqGlEsVersion = requestedFeatureReq.glEsVersion;
          int featureReq = 0;
          int featureOptionalState = requestedFeatureReq.requirement;
          switch (featureOptionalState) {
            case 0:
              featureReq = 2;
              break;
            case 1:
              featureReq = 3;
              break;
            case 2:
              featureReq = 4;
              break;
          }
          if (featureReq != 0 && featureReq == 3) {
            featureInfo.flags = FeatureInfo.FLAG_REQUIRED;
          } else {
            featureInfo.flags = 0;
          }
          newPackageInfo.reqFeatures[i] = featureInfo;
        }
      }

      newPackageInfo.signatures = signatures;

      // Activities, services and providers all share this one applicationInfo object, so the later
      // flag, directory, process and uid changes reach every component.
      List activities = resolvedManifest.e;
      if (activities.isEmpty()) {
        newPackageInfo.activities = null;
      } else {
        newPackageInfo.activities = new ActivityInfo[activities.size()];
        for (int i = 0; i < activities.size(); i++) {
          Activity activity = (Activity) activities.get(i);
          ActivityInfo activityInfo = new ActivityInfo();
          activityInfo.applicationInfo = applicationInfo;
          activityInfo.packageName = applicationInfo.packageName;
          activityInfo.name = activity.a;
          if (!activity.b.isEmpty()) {
            activityInfo.targetActivity = activity.b;
          }

          activityInfo.theme = activity.c;
          activityInfo.configChanges = activity.h;
          if (activity.i.isEmpty()) {
            activityInfo.parentActivityName = null;
          } else {
            activityInfo.parentActivityName = activity.i;
          }

          // screenOrientation is written only when the proto carries the wrapper; otherwise the
          // ActivityInfo default stays.
          if (activity.j != null) {
            activityInfo.screenOrientation = activity.j.value;
          }

          activityInfo.metaData = MetadataBundles.toBundle(activity.d);
          activityInfo.labelRes = activity.f;
          if (!activity.g.isEmpty()) {
            activityInfo.nonLocalizedLabel = activity.g;
          }

          activityInfo.enabled = true;
          newPackageInfo.activities[i] = activityInfo;
        }
      }

      List services = resolvedManifest.f;
      if (services.isEmpty()) {
        newPackageInfo.services = null;
      } else {
        newPackageInfo.services = new ServiceInfo[services.size()];
        for (int i = 0; i < services.size(); i++) {
          Service service = (Service) services.get(i);
          ServiceInfo serviceInfo = new ServiceInfo();
          serviceInfo.applicationInfo = applicationInfo;
          serviceInfo.packageName = applicationInfo.packageName;
          serviceInfo.name = service.e;

          serviceInfo.icon = service.b;
          serviceInfo.metaData = MetadataBundles.toBundle(service.f);
          serviceInfo.labelRes = service.c;
          if (!service.d.isEmpty()) {
            serviceInfo.nonLocalizedLabel = service.d;
          }

          // A service or provider is enabled unless its a flag is true, while every activity above
          // is enabled unconditionally.
          serviceInfo.enabled = !service.a;
          newPackageInfo.services[i] = serviceInfo;
        }
      }

      List providers = resolvedManifest.g;
      if (providers.isEmpty()) {
        newPackageInfo.providers = null;
      } else {
        newPackageInfo.providers = new ProviderInfo[providers.size()];
        for (int i = 0; i < providers.size(); i++) {
          ContentProvider provider = (ContentProvider) providers.get(i);
          ProviderInfo providerInfo = new ProviderInfo();
          providerInfo.applicationInfo = applicationInfo;
          providerInfo.packageName = applicationInfo.packageName;
          providerInfo.name = provider.e;

          providerInfo.icon = provider.b;
          providerInfo.metaData = MetadataBundles.toBundle(provider.g);
          providerInfo.labelRes = provider.c;
          if (!provider.d.isEmpty()) {
            providerInfo.nonLocalizedLabel = provider.d;
          }

          providerInfo.enabled = !provider.a;
          providerInfo.authority = provider.f;
          providerInfo.initOrder = provider.i;
          // Every provider gets grantUriPermissions true, whatever its manifest says.
          providerInfo.grantUriPermissions = true;
          newPackageInfo.providers[i] = providerInfo;
        }
      }
    }

    if (newPackageInfo == null) {
      throw new LoadingException("Package info cannot be resolved.");
    }

    // Scans the application metadata for the first derived-apk-id entry. Its int value is used
    // only when MetadataType reports type 4, and the scan stops at that first entry either way, so
    // the id stays 0 when the entry is absent or has another type.
    int derivedApkId = 0;
    for (Metadata metadata : (Iterable<Metadata>) resolvedManifest.d.f) {
      if (!"com.android.vending.derived.apk.id".equals(metadata.a)) {
        continue;
      }
      int derivedApkType = MetadataType.typeOf(metadata.b);
      if (derivedApkType != 0 && derivedApkType == 4) {
        derivedApkId = metadata.d;
      }
      break;
    }

    // The wrapper must be stored before the steps below, because each of them reads it back
    // through getPackageInfo.
    this.packageInfo = new PackageInfoWrapper(newPackageInfo, derivedApkId);

    // A directory failure surfaces as an unchecked RuntimeException, not a LoadingException, so
    // callers catching LoadingException do not see it.
    try {
      createAppSubDirs(context);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    setupAppInfoFlags();
    setupActivitiesProcessName();
    setupHardwareAcceleration(isAppFirstLaunching);
    // Code sources go last, after flags and process names are set on the new PackageInfo. This
    // call also records the new activities' translucent themes in transparentComponents.
    addCodeSources(getPackageInfo().getPackageInfo());
  }

  /**
   * Parses the AndroidManifest.xml of the base atom into {@link #parsedManifest} and, when the
   * routes come from the APK, records the addressable components.
   */
  private synchronized void setupParsedManifest() throws LoadingException {
    ParsedManifest manifest;
    try {
      File baseAtomFile = getBaseAtomFile();
      XmlAttributeReader parser;
      try {
        // A separate AssetManager holding only the base atom is used to read the binary manifest.
        // Cookie 0 means the APK could not be added, which fails the parse.
        AssetManager assetManager = AssetManagers.newAssetManager();
        int cookie = AssetManagers.addAssetPath(assetManager, baseAtomFile.getPath());
        if (cookie == 0) {
          throw new ManifestParseException("Failed to add resources to asset path.");
        }
        // These Resources use default metrics and configuration and are separate from the cached
        // atom Resources that getResources builds.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setToDefaults();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        parser = new XmlAttributeReader(
            assetManager.openXmlResourceParser(cookie, "AndroidManifest.xml"),
            new Resources(assetManager, metrics, configuration), assetManager);
      } catch (IOException e) {
        throw new ManifestParseException("Failed to read AndroidManifest.xml", e);
      }

      try {
        // The validation after the loop checks these defaults: an empty package, an empty
        // versionName, a zero versionCode, a null builder or an empty routes array each fail the
        // parse.
        String packageName = "";
        String versionName = "";
        int versionCode = 0;
        String split = null;
        com.google.wireless.android.wh.common.UsesSdk usesSdk = null;
        ApplicationManifestBuilder manifestBuilder = null;
        com.google.wireless.android.wh.common.Route[] routes =
            new com.google.wireless.android.wh.common.Route[0];
        List usesPermissions = new ArrayList<>();
        List usesFeatures = new ArrayList<>();
        List usesSplits = new ArrayList<>();
        // The loop walks the tags below the starting depth and acts only on start tags. Unknown
        // tags fall to the default case and are skipped.
        int depth = parser.getDepth();
        while (XmlParserUtils.shouldContinueParsing(parser, depth)) {
          if (!parser.isStartTag()) {
            continue;
          }
          switch (parser.getName()) {
            case "manifest":
              packageName = AndroidManifestParser.getStringAttribute(
                  parser, AndroidManifestParser.ATTR_PACKAGE);
              versionName = AndroidManifestParser.getStringAttribute(
                  parser, AndroidManifestParser.ATTR_VERSION_NAME);
              versionCode = AndroidManifestParser.getIntAttribute(
                  parser, AndroidManifestParser.ATTR_VERSION_CODE);
              // split stays null when the attribute is absent, so the built manifest then keeps
              // its default split.
              split = parser.getRawAttribute(AndroidManifestParser.ATTR_SPLIT, null);
              break;
            case "uses-split": {
              ProtoBuilder usesSplitBuilder = UsesSplit.DEFAULT_INSTANCE.newBuilder();
              String name = AndroidManifestParser.getStringAttribute(
                  parser, AndroidManifestParser.ATTR_NAME);
              ((UsesSplit) mutableInstance(usesSplitBuilder)).name = name;
              usesSplits.add((UsesSplit) usesSplitBuilder.build());
              break;
            }
            case "uses-permission": {
              ProtoBuilder permissionBuilder = UsesPermission.DEFAULT_INSTANCE.newBuilder();
              String name = AndroidManifestParser.getStringAttribute(
                  parser, AndroidManifestParser.ATTR_NAME);
              ((UsesPermission) mutableInstance(permissionBuilder)).name = name;
              int maxSdkVersion = AndroidManifestParser.getSdkVersionAttribute(
                  parser, AndroidManifestParser.ATTR_MAX_SDK_VERSION);
              ((UsesPermission) mutableInstance(permissionBuilder)).maxSdkVersion = maxSdkVersion;
              usesPermissions.add((UsesPermission) permissionBuilder.build());
              break;
            }
            case "uses-sdk": {
              ProtoBuilder sdkBuilder =
                  com.google.wireless.android.wh.common.UsesSdk.DEFAULT_INSTANCE.newBuilder();
              int minSdkVersion = AndroidManifestParser.getSdkVersionAttribute(
                  parser, AndroidManifestParser.ATTR_MIN_SDK_VERSION);
              ((com.google.wireless.android.wh.common.UsesSdk) mutableInstance(sdkBuilder))
                  .minSdkVersion = minSdkVersion;
              int maxSdkVersion = AndroidManifestParser.getSdkVersionAttribute(
                  parser, AndroidManifestParser.ATTR_MAX_SDK_VERSION);
              ((com.google.wireless.android.wh.common.UsesSdk) mutableInstance(sdkBuilder))
                  .maxSdkVersion = maxSdkVersion;
              int targetSdkVersion = AndroidManifestParser.getSdkVersionAttribute(
                  parser, AndroidManifestParser.ATTR_TARGET_SDK_VERSION);
              ((com.google.wireless.android.wh.common.UsesSdk) mutableInstance(sdkBuilder))
                  .targetSdkVersion = targetSdkVersion;
              usesSdk = (com.google.wireless.android.wh.common.UsesSdk) sdkBuilder.build();
              break;
            }
            case "uses-feature": {
              ProtoBuilder featureBuilder = UsesFeature.DEFAULT_INSTANCE.newBuilder();
              String name = AndroidManifestParser.getStringAttribute(
                  parser, AndroidManifestParser.ATTR_NAME);
              ((UsesFeature) mutableInstance(featureBuilder)).name = name;
              // A missing required attribute counts as true and gives REQUIRED; only an explicit
              // false gives PREFERRED.
              FeatureRequirement requirement =
                  parser.getBooleanAttribute(AndroidManifestParser.ATTR_REQUIRED, true)
                      ? FeatureRequirement.REQUIRED
                      : FeatureRequirement.PREFERRED;
              ((UsesFeature) mutableInstance(featureBuilder)).required = requirement.getNumber();
              int glEsVersion = AndroidManifestParser.getIntAttribute(
                  parser, AndroidManifestParser.ATTR_GL_ES_VERSION);
              ((UsesFeature) mutableInstance(featureBuilder)).glEsVersion = glEsVersion;
              usesFeatures.add((UsesFeature) featureBuilder.build());
              break;
            }
            case "application": {
              // checkPackageName runs first, so the manifest tag's package must already have been
              // read when application starts. Every component class name below is resolved against
              // it.
              AndroidManifestParser.checkPackageName(packageName);
              Checks.checkState(parser.isStartTagNamed("application"), "not at application");
              ApplicationBuilder applicationBuilder = Application.DEFAULT_INSTANCE.newBuilder();
              String applicationName = AndroidManifestParser.resolveClassName(packageName,
                  AndroidManifestParser.getStringAttribute(parser, AndroidManifestParser.ATTR_NAME));
              ((Application) mutableInstance(applicationBuilder)).name = applicationName;
              String applicationTheme = AndroidManifestParser.getResourceAttribute(
                  parser, AndroidManifestParser.ATTR_THEME);
              ((Application) mutableInstance(applicationBuilder)).theme = applicationTheme;
              String applicationLabel = AndroidManifestParser.getTextAttribute(
                  parser, AndroidManifestParser.ATTR_LABEL);
              ((Application) mutableInstance(applicationBuilder)).label = applicationLabel;
              String applicationIcon = AndroidManifestParser.getResourceAttribute(
                  parser, AndroidManifestParser.ATTR_ICON);
              ((Application) mutableInstance(applicationBuilder)).icon = applicationIcon;
              // supportsRtl defaults to false when the attribute is absent; setupAppInfoFlags
              // reads it later through getApplicationManifest.
              boolean supportsRtl =
                  parser.getBooleanAttribute(AndroidManifestParser.ATTR_SUPPORTS_RTL, false);
              ((Application) mutableInstance(applicationBuilder)).supportsRtl = supportsRtl;

              List activities = new ArrayList<>();
              List services = new ArrayList<>();
              List providers = new ArrayList<>();
              List applicationMetadata = new ArrayList<>();
              List usesStaticLibraries = new ArrayList<>();
              List staticLibraries = new ArrayList<>();
              // Children of application are read until the parser leaves this element's depth.
              int applicationDepth = parser.getDepth();
              while (XmlParserUtils.shouldContinueParsing(parser, applicationDepth)) {
                if (!parser.isStartTag()) {
                  continue;
                }
                String childName = parser.getName();
                if ("activity".equals(childName)) {
                  Checks.checkState(parser.isStartTagNamed("activity"), "Parser not at activity.");
                  ProtoBuilder activityBuilder =
                      com.google.wireless.android.wh.common.Activity.DEFAULT_INSTANCE.newBuilder();
                  String activityName = AndroidManifestParser.resolveClassName(packageName,
                      AndroidManifestParser.getStringAttribute(parser, AndroidManifestParser.ATTR_NAME));
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .name = activityName;
                  String activityLabel = AndroidManifestParser.getTextAttribute(
                      parser, AndroidManifestParser.ATTR_LABEL);
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .label = activityLabel;
                  String activityTheme = AndroidManifestParser.getResourceAttribute(
                      parser, AndroidManifestParser.ATTR_THEME);
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .theme = activityTheme;
                  // A missing screenOrientation is stored as -1 inside an IntValue wrapper, so
                  // each parsed activity carries the wrapper.
                  int screenOrientation = parser.getIntAttribute(
                      AndroidManifestParser.ATTR_SCREEN_ORIENTATION, -1);
                  ProtoBuilder orientationBuilder = IntValue.DEFAULT_INSTANCE.newBuilder();
                  ((IntValue) mutableInstance(orientationBuilder)).value = screenOrientation;
                  IntValue orientation = (IntValue) orientationBuilder.build();
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .screenOrientation = orientation;
                  String activityAtomName = AndroidManifestParser.getAtomName(parser);
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .atomName = activityAtomName;
                  int configChanges = AndroidManifestParser.getIntAttribute(
                      parser, AndroidManifestParser.ATTR_CONFIG_CHANGES);
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .configChanges = configChanges;
                  String parentActivityName = AndroidManifestParser.resolveClassName(packageName,
                      AndroidManifestParser.getStringAttribute(
                          parser, AndroidManifestParser.ATTR_PARENT_ACTIVITY_NAME));
                  ((com.google.wireless.android.wh.common.Activity) mutableInstance(activityBuilder))
                      .parentActivityName = parentActivityName;
                  // Nested elements are handed to parseActivityChildren before the activity is
                  // built; the route extraction further down reads the built activity's
                  // intentFilters.
                  AndroidManifestParser.parseActivityChildren(parser, activityBuilder);
                  activities.add(
                      (com.google.wireless.android.wh.common.Activity) activityBuilder.build());
                  continue;
                }
                if ("activity-alias".equals(childName)) {
                  // An alias is parsed with the activities collected so far and is then added as
                  // one more activity, so its filters can also produce routes.
                  activities.add(
                      AndroidManifestParser.parseActivityAlias(packageName, parser, activities));
                  continue;
                }
                if ("service".equals(childName)) {
                  Checks.checkState(parser.isStartTagNamed("service"), "Parser not at service");
                  ProtoBuilder serviceBuilder =
                      com.google.wireless.android.wh.common.Service.DEFAULT_INSTANCE.newBuilder();
                  List serviceMetadata = new ArrayList<>();
                  List serviceIntentFilters = new ArrayList<>();
                  String serviceName = AndroidManifestParser.resolveClassName(packageName,
                      AndroidManifestParser.getStringAttribute(parser, AndroidManifestParser.ATTR_NAME));
                  ((com.google.wireless.android.wh.common.Service) mutableInstance(serviceBuilder))
                      .name = serviceName;
                  String serviceLabel = AndroidManifestParser.getTextAttribute(
                      parser, AndroidManifestParser.ATTR_LABEL);
                  ((com.google.wireless.android.wh.common.Service) mutableInstance(serviceBuilder))
                      .label = serviceLabel;
                  String serviceAtomName = AndroidManifestParser.getAtomName(parser);
                  ((com.google.wireless.android.wh.common.Service) mutableInstance(serviceBuilder))
                      .atomName = serviceAtomName;
                  // Only meta-data and intent-filter children of a service are kept; any other
                  // child is skipped.
                  int serviceDepth = parser.getDepth();
                  while (XmlParserUtils.shouldContinueParsing(parser, serviceDepth)) {
                    if (parser.isStartTag()) {
                      String serviceChildName = parser.getName();
                      if ("meta-data".equals(serviceChildName)) {
                        serviceMetadata.add(AndroidManifestParser.parseMetadata(parser));
                        continue;
                      }
                      if ("intent-filter".equals(serviceChildName)) {
                        serviceIntentFilters.add(AndroidManifestParser.parseIntentFilter(parser));
                      }
                    }
                  }
                  // The proto lists may be unmodifiable, so each is copied to a modifiable list
                  // before the collected entries are appended.
                  if (!serviceMetadata.isEmpty()) {
                    com.google.wireless.android.wh.common.Service service =
                        (com.google.wireless.android.wh.common.Service) mutableInstance(serviceBuilder);
                    ProtoList metadataList = service.metadata;
                    if (!metadataList.isModifiable()) {
                      service.metadata = ProtoMessage.mutableCopy(metadataList);
                    }
                    AbstractProto.addAll(serviceMetadata, service.metadata);
                  }
                  if (!serviceIntentFilters.isEmpty()) {
                    com.google.wireless.android.wh.common.Service service =
                        (com.google.wireless.android.wh.common.Service) mutableInstance(serviceBuilder);
                    ProtoList intentFilterList = service.intentFilters;
                    if (!intentFilterList.isModifiable()) {
                      service.intentFilters = ProtoMessage.mutableCopy(intentFilterList);
                    }
                    AbstractProto.addAll(serviceIntentFilters, service.intentFilters);
                  }
                  services.add((com.google.wireless.android.wh.common.Service) serviceBuilder.build());
                  continue;
                }
                if ("provider".equals(childName)) {
                  Checks.checkState(parser.isStartTagNamed("provider"), "not at provider");
                  ProtoBuilder providerBuilder =
                      com.google.wireless.android.wh.common.ContentProvider.DEFAULT_INSTANCE
                          .newBuilder();
                  List providerMetadata = new ArrayList<>();
                  String providerName = AndroidManifestParser.resolveClassName(packageName,
                      AndroidManifestParser.getStringAttribute(parser, AndroidManifestParser.ATTR_NAME));
                  ((com.google.wireless.android.wh.common.ContentProvider)
                      mutableInstance(providerBuilder)).name = providerName;
                  String providerLabel = AndroidManifestParser.getTextAttribute(
                      parser, AndroidManifestParser.ATTR_LABEL);
                  ((com.google.wireless.android.wh.common.ContentProvider)
                      mutableInstance(providerBuilder)).label = providerLabel;
                  String providerAtomName = AndroidManifestParser.getAtomName(parser);
                  ((com.google.wireless.android.wh.common.ContentProvider)
                      mutableInstance(providerBuilder)).atomName = providerAtomName;
                  String authority = AndroidManifestParser.getStringAttribute(
                      parser, AndroidManifestParser.ATTR_AUTHORITIES);
                  ((com.google.wireless.android.wh.common.ContentProvider)
                      mutableInstance(providerBuilder)).authority = authority;
                  int initOrder = AndroidManifestParser.getIntAttribute(
                      parser, AndroidManifestParser.ATTR_INIT_ORDER);
                  ((com.google.wireless.android.wh.common.ContentProvider)
                      mutableInstance(providerBuilder)).initOrder = initOrder;
                  // Providers keep only their meta-data children.
                  int providerDepth = parser.getDepth();
                  while (XmlParserUtils.shouldContinueParsing(parser, providerDepth)) {
                    if (parser.isStartTag() && "meta-data".equals(parser.getName())) {
                      providerMetadata.add(AndroidManifestParser.parseMetadata(parser));
                    }
                  }
                  if (!providerMetadata.isEmpty()) {
                    com.google.wireless.android.wh.common.ContentProvider provider =
                        (com.google.wireless.android.wh.common.ContentProvider)
                            mutableInstance(providerBuilder);
                    ProtoList metadataList = provider.metadata;
                    if (!metadataList.isModifiable()) {
                      provider.metadata = ProtoMessage.mutableCopy(metadataList);
                    }
                    AbstractProto.addAll(providerMetadata, provider.metadata);
                  }
                  providers.add(
                      (com.google.wireless.android.wh.common.ContentProvider) providerBuilder.build());
                  continue;
                }
                if ("meta-data".equals(childName)) {
                  applicationMetadata.add(AndroidManifestParser.parseMetadata(parser));
                  continue;
                }
                // A static-library needs a non-empty name and a nonzero version. More than one per
                // manifest fails after this loop.
                if ("static-library".equals(childName)) {
                  ProtoBuilder libraryBuilder = StaticLibrary.DEFAULT_INSTANCE.newBuilder();
                  String libraryName = AndroidManifestParser.getStringAttribute(
                      parser, AndroidManifestParser.ATTR_NAME);
                  ((StaticLibrary) mutableInstance(libraryBuilder)).name = libraryName;
                  int libraryVersion = AndroidManifestParser.getIntAttribute(
                      parser, AndroidManifestParser.ATTR_VERSION);
                  ((StaticLibrary) mutableInstance(libraryBuilder)).version = libraryVersion;
                  StaticLibrary staticLibrary = (StaticLibrary) libraryBuilder.build();
                  if (staticLibrary.name.isEmpty()) {
                    throw new ManifestParseException(
                        "android:name for static-library must be defined");
                  }
                  if (staticLibrary.version == 0) {
                    throw new ManifestParseException(
                        "android:version for static-library must be nonzero");
                  }
                  staticLibraries.add(staticLibrary);
                  continue;
                }
                // Each uses-static-library entry needs a name, a version and a certDigest. Any one
                // missing aborts the whole parse with a ManifestParseException.
                if ("uses-static-library".equals(childName)) {
                  ProtoBuilder libraryBuilder = UsesStaticLibrary.DEFAULT_INSTANCE.newBuilder();
                  String libraryName = AndroidManifestParser.getStringAttribute(
                      parser, AndroidManifestParser.ATTR_NAME);
                  ((UsesStaticLibrary) mutableInstance(libraryBuilder)).name = libraryName;
                  int libraryVersion = AndroidManifestParser.getIntAttribute(
                      parser, AndroidManifestParser.ATTR_VERSION);
                  ((UsesStaticLibrary) mutableInstance(libraryBuilder)).version = libraryVersion;
                  String certDigest = AndroidManifestParser.getStringAttribute(
                      parser, AndroidManifestParser.ATTR_CERT_DIGEST);
                  ((UsesStaticLibrary) mutableInstance(libraryBuilder)).certDigest = certDigest;
                  UsesStaticLibrary usesStaticLibrary = (UsesStaticLibrary) libraryBuilder.build();
                  if (usesStaticLibrary.name.isEmpty()) {
                    throw new ManifestParseException(
                        "android:name for uses-static-library must be defined");
                  }
                  if (usesStaticLibrary.version == 0) {
                    throw new ManifestParseException(
                        "android:version for uses-static-library must be nonzero");
                  }
                  if (usesStaticLibrary.certDigest.isEmpty()) {
                    throw new ManifestParseException(
                        "android:certDigest for uses-static-library must be defined");
                  }
                  usesStaticLibraries.add(usesStaticLibrary);
                }
              }
              if (staticLibraries.size() > 1) {
                throw new ManifestParseException(
                    "At most one static-library tag is allowed per manifest");
              }

              // The manifest proto is assembled from the collected lists. usesStaticLibraries is
              // appended straight to the message after its list has been made modifiable.
              ApplicationManifestBuilder applicationManifestBuilder =
                  com.google.wireless.android.wh.common.ApplicationManifest.DEFAULT_INSTANCE
                      .newBuilder();
              applicationBuilder.addAllMetadata(applicationMetadata);
              Application application = (Application) applicationBuilder.build();
              ((com.google.wireless.android.wh.common.ApplicationManifest)
                  mutableInstance(applicationManifestBuilder)).application = application;
              applicationManifestBuilder.addAllActivities(activities);
              applicationManifestBuilder.addAllServices(services);
              applicationManifestBuilder.addAllProviders(providers);
              applicationManifestBuilder.addAllStaticLibraries(staticLibraries);
              com.google.wireless.android.wh.common.ApplicationManifest manifestInProgress =
                  (com.google.wireless.android.wh.common.ApplicationManifest)
                      mutableInstance(applicationManifestBuilder);
              ProtoList usesStaticLibraryList = manifestInProgress.usesStaticLibraries;
              if (!usesStaticLibraryList.isModifiable()) {
                manifestInProgress.usesStaticLibraries =
                    ProtoMessage.mutableCopy(usesStaticLibraryList);
              }
              AbstractProto.addAll(usesStaticLibraries, manifestInProgress.usesStaticLibraries);
              com.google.wireless.android.wh.common.ApplicationManifest applicationManifest =
                  (com.google.wireless.android.wh.common.ApplicationManifest)
                      applicationManifestBuilder.build();

              // Collect the routes declared by the activities' browsable VIEW intent filters.
              List routeGroups = new ArrayList<>();
              // The first activity with a MAIN plus LAUNCHER filter is remembered for the default
              // route.
              com.google.wireless.android.wh.common.Activity launcherActivity = null;
              for (com.google.wireless.android.wh.common.Activity activity :
                  (List<com.google.wireless.android.wh.common.Activity>) activities) {
                List activityRouteGroups = new ArrayList<>();
                boolean isLauncher = false;
                // A filter becomes a route source only when it has both the VIEW action and the
                // BROWSABLE category; other filters still count toward the launcher check below.
                for (IntentFilter filter : (List<IntentFilter>) activity.intentFilters) {
                  boolean hasViewAction = false;
                  for (String action : (List<String>) filter.actions) {
                    hasViewAction |= "android.intent.action.VIEW".equals(action);
                  }
                  boolean hasBrowsableCategory = false;
                  for (String category : (List<String>) filter.categories) {
                    hasBrowsableCategory |= "android.intent.category.BROWSABLE".equals(category);
                  }
                  List hostParts = new ArrayList<>();
                  List pathParts = new ArrayList<>();
                  // Each data element contributes on its own. One with a scheme adds a
                  // scheme-and-host part, and one with a path kind adds a path part.
                  for (IntentFilterData data : (Iterable<IntentFilterData>) filter.data) {
                    if (!data.scheme.isEmpty()) {
                      hostParts.add(new SchemeAndHostPart(data.scheme, data.host));
                    }
                    switch (PathCaseHelper.getPathCase(data.kind)) {
                      case 1: {
                        String path = "";
                        if (data.kind == 4) {
                          path = (String) data.value;
                        }
                        pathParts.add(new PathPart(path));
                        break;
                      }
                      case 2: {
                        String pathPrefix = "";
                        if (data.kind == 5) {
                          pathPrefix = (String) data.value;
                        }
                        pathParts.add(new PathPatternPart(pathPrefix));
                        break;
                      }
                      case 3: {
                        String pathPattern = "";
                        if (data.kind == 6) {
                          pathPattern = (String) data.value;
                        }
                        pathParts.add(new PathPrefixPart(pathPattern));
                        break;
                      }
                      default:
                        break;
                    }
                  }
                  // Host parts are crossed with path parts, and the TreeSet drops matchers that
                  // its comparator treats as equal. Two schemes with host a.test and paths /x and
                  // /y give four matchers. With no path parts, each host part yields a host-only
                  // matcher; with no host parts, nothing results.
                  Set matcherSet = new TreeSet<>(UrlMatcherComparator.INSTANCE);
                  for (RouteMatcherPart hostPart : (List<RouteMatcherPart>) hostParts) {
                    if (pathParts.isEmpty()) {
                      ProtoBuilder matcherBuilder = UrlMatcher.DEFAULT_INSTANCE.newBuilder();
                      hostPart.applyTo(matcherBuilder);
                      matcherSet.add((UrlMatcher) matcherBuilder.build());
                      continue;
                    }
                    for (RouteMatcherPart pathPart : (List<RouteMatcherPart>) pathParts) {
                      ProtoBuilder matcherBuilder = UrlMatcher.DEFAULT_INSTANCE.newBuilder();
                      hostPart.applyTo(matcherBuilder);
                      pathPart.applyTo(matcherBuilder);
                      matcherSet.add((UrlMatcher) matcherBuilder.build());
                    }
                  }
                  List urlMatchers = new ArrayList<>(matcherSet);
                  // Once a filter qualifies as a route source, every matcher needs a host or the
                  // whole parse fails. TextUtils.isEmpty treats a null host as empty. A filter
                  // that does not qualify yields no routes.
                  if (hasViewAction && hasBrowsableCategory && !urlMatchers.isEmpty()) {
                    for (UrlMatcher urlMatcher : (List<UrlMatcher>) urlMatchers) {
                      if (TextUtils.isEmpty(urlMatcher.host)) {
                        throw new ManifestParseException("Every non-empty <data> tags should contain a host attribute. Please refer to the Developer Docs on requirements on <intent-filter> tags.");
                      }
                    }
                  } else {
                    urlMatchers = null;
                  }
                  // Each matcher becomes a route to this activity's class and atom. A filter's
                  // routes are grouped with its priority so that groups can be ordered across
                  // filters.
                  if (urlMatchers != null && !urlMatchers.isEmpty()) {
                    String routeAtomName = activity.atomName;
                    String routeClassName = AndroidManifestParser.getActivityClassName(activity);
                    List filterRoutes = new ArrayList<>(urlMatchers.size());
                    for (UrlMatcher urlMatcher : (List<UrlMatcher>) urlMatchers) {
                      ProtoBuilder routeBuilder =
                          com.google.wireless.android.wh.common.Route.DEFAULT_INSTANCE.newBuilder();
                      com.google.wireless.android.wh.common.Route route =
                          (com.google.wireless.android.wh.common.Route) mutableInstance(routeBuilder);
                      route.atomName = routeAtomName;
                      route.className = routeClassName;
                      route.urlMatcher = urlMatcher;
                      filterRoutes.add((com.google.wireless.android.wh.common.Route) routeBuilder.build());
                    }
                    activityRouteGroups.add(new RouteGroup(filterRoutes, filter.priority));
                  }
                  // isLauncher accumulates over the filters, so any single MAIN plus LAUNCHER
                  // filter marks the activity.
                  isLauncher = isLauncher
                      || (filter.actions.contains("android.intent.action.MAIN")
                          && filter.categories.contains("android.intent.category.LAUNCHER"));
                }
                if (launcherActivity == null && isLauncher) {
                  launcherActivity = activity;
                }
                routeGroups.addAll(activityRouteGroups);
              }

              // Without any URL routes, the launcher activity is reachable through a default route.
              if (routeGroups.isEmpty() && launcherActivity != null) {
                // The default route targets the launcher activity on the fixed host set below,
                // with matcher case 3 holding "/" plus the package, for example /pkg.demo for
                // package pkg.demo. Its group priority is 0.
                ProtoBuilder routeBuilder =
                    com.google.wireless.android.wh.common.Route.DEFAULT_INSTANCE.newBuilder();
                String routeAtomName = launcherActivity.atomName;
                ((com.google.wireless.android.wh.common.Route) mutableInstance(routeBuilder))
                    .atomName = routeAtomName;
                String routeClassName = AndroidManifestParser.getActivityClassName(launcherActivity);
                ((com.google.wireless.android.wh.common.Route) mutableInstance(routeBuilder))
                    .className = routeClassName;
                ProtoBuilder matcherBuilder = UrlMatcher.DEFAULT_INSTANCE.newBuilder();
                ((UrlMatcher) mutableInstance(matcherBuilder)).host = "instant.app";
                String path = "/" + packageName;
                UrlMatcher pathMatcher = (UrlMatcher) mutableInstance(matcherBuilder);
                pathMatcher.matcherCase = 3;
                pathMatcher.matcherValue = path;
                UrlMatcher defaultMatcher = (UrlMatcher) matcherBuilder.build();
                ((com.google.wireless.android.wh.common.Route) mutableInstance(routeBuilder))
                    .urlMatcher = defaultMatcher;
                com.google.wireless.android.wh.common.Route route =
                    (com.google.wireless.android.wh.common.Route) routeBuilder.build();
                routeGroups.add(new RouteGroup(Arrays.asList(route), 0));
              }
              // Groups are sorted by RouteGroup's natural ordering and then flattened, so a
              // route's position reflects its group. resolveUri returns the first match in this
              // order.
              Collections.sort(routeGroups);
              List allRoutes = new ArrayList<>();
              for (RouteGroup routeGroup : (List<RouteGroup>) routeGroups) {
                allRoutes.addAll(routeGroup.routes);
              }
              // A fresh builder merged from the finished manifest lets the manifest-level fields
              // be set once the loop has ended.
              manifestBuilder = (ApplicationManifestBuilder) applicationManifest.dynamicMethod(5);
              manifestBuilder.mergeFrom(applicationManifest);
              routes = (com.google.wireless.android.wh.common.Route[])
                  allRoutes.toArray(new com.google.wireless.android.wh.common.Route[0]);
              break;
            }
            default:
              break;
          }
        }

        // These checks run after the whole document has been read: a package name, a nonzero
        // versionCode, a non-empty versionName, an application element and at least one route are
        // all required.
        AndroidManifestParser.checkPackageName(packageName);
        if (versionCode == 0) {
          throw new ManifestParseException("<manifest> tag in AndroidManifest.xml does not contain versionCode attribute or it is zero.");
        }
        if (TextUtils.isEmpty(versionName)) {
          throw new ManifestParseException("<manifest> tag in AndroidManifest.xml does not contain versionName attribute or it is empty.");
        }
        if (manifestBuilder == null) {
          throw new ManifestParseException("<manifest> tag in AndroidManifest.xml does not contain <application> tag.");
        }
        if (routes.length == 0) {
          throw new ManifestParseException("No valid Instant App routes or default activity found in the AndroidManifest.xml. Please refer to the Developer Docs on requirements on <intent-filter> tags.");
        }
        // usesSplits, usesPermissions and usesFeatures are each cleared and refilled, so the
        // result holds exactly the entries parsed at manifest level.
        com.google.wireless.android.wh.common.ApplicationManifest builtManifest =
            (com.google.wireless.android.wh.common.ApplicationManifest) mutableInstance(manifestBuilder);
        builtManifest.versionName = versionName;
        builtManifest.versionCode = versionCode;
        if (split != null) {
          builtManifest.split = split;
        }
        if (usesSdk != null) {
          builtManifest.usesSdk = usesSdk;
        }
        builtManifest.usesSplits = ProtoMessage.emptyList();
        builtManifest =
            (com.google.wireless.android.wh.common.ApplicationManifest) mutableInstance(manifestBuilder);
        ProtoList usesSplitList = builtManifest.usesSplits;
        if (!usesSplitList.isModifiable()) {
          builtManifest.usesSplits = ProtoMessage.mutableCopy(usesSplitList);
        }
        AbstractProto.addAll(usesSplits, builtManifest.usesSplits);
        ((com.google.wireless.android.wh.common.ApplicationManifest) mutableInstance(manifestBuilder))
            .usesPermissions = ProtoMessage.emptyList();
        manifestBuilder.addAllUsesPermissions(usesPermissions);
        ((com.google.wireless.android.wh.common.ApplicationManifest) mutableInstance(manifestBuilder))
            .usesFeatures = ProtoMessage.emptyList();
        manifestBuilder.addAllUsesFeatures(usesFeatures);
        manifest = new ParsedManifest(routes,
            (com.google.wireless.android.wh.common.ApplicationManifest) manifestBuilder.build());
      } catch (Throwable t) {
        try {
          parser.close();
        } catch (Throwable ignored) {
          // The original failure is rethrown below.
        }
        throw t;
      }
      parser.close();
    } catch (ManifestParseException | XmlPullParserException | IOException e) {
      throw new LoadingException("Error parsing manifest from the base atom", e);
    }
    parsedManifest = manifest;

    // With routes from the APK, every route target becomes addressable once parsing has succeeded.
    if (useRoutesFromApk) {
      for (com.google.wireless.android.wh.common.Route route : manifest.routes) {
        addressableComponents.add(route.className);
      }
    }
  }

  /** Marks the components of the given {@code atomName} as loaded in {@link #loadedComponents}. */
  private synchronized void updateLoadedComponents(String atomName) {
    // Marks as loaded the class of every route whose atom name equals atomName, taking routes from
    // the parsed manifest or from appInfo.c as useRoutesFromApk selects. A class routed from
    // several atoms is marked when any one of them loads.
    if (useRoutesFromApk) {
      checkNotNull(parsedManifest);
      for (com.google.wireless.android.wh.common.Route route : parsedManifest.routes) {
        if (atomName.equals(route.atomName)) {
          loadedComponents.add(route.className);
        }
      }
    } else {
      for (Route route : (List<Route>) appInfo.c) {
        if (atomName.equals(route.f)) {
          loadedComponents.add(route.g);
        }
      }
    }
  }

  public synchronized boolean isAddressable(ComponentName component) {
    // getShortClassName drops the package prefix when the class lies inside the package, so a
    // leading dot is expanded back. Package p.app with class .Main becomes p.app.Main. An empty
    // class name is never addressable.
    String className = component.getShortClassName();
    if (TextUtils.isEmpty(className)) {
      return false;
    }
    // We need to handle short class names that start with '.'
    if (className.charAt(0) == '.') {
      className = component.getPackageName() + className;
    }
    return addressableComponents.contains(className);
  }

  /**
   * Performs the setup of the {@code AppCode}. This includes parsing the base atom manifest and
   * setting up the {@link PackageInfo}.
   *
   * If it is called multiple times then in consecutive calls only atoms will be installed.
   *
   * @param installedAtomPaths The paths of the APKs (atoms) installed so far.
   * @param installedSharedLibraryPaths The paths of the shared libraries so far.
   * @param atomName The name of the newly installed atom.
   * @param context The host app's context.
   * @param isLaunchingInSplashProcess Whether hardware acceleration is enabled for the app.
   * @throws LoadingException if the manifest or the package info cannot be set up.
   */
  public synchronized void onAtomLoaded(List installedAtomPaths,
      List installedSharedLibraryPaths, String atomName, Context context,
      boolean isLaunchingInSplashProcess) throws LoadingException {
    // The atom must be known to AppInfo before any state changes. An unknown name throws
    // NullPointerException and leaves the paths untouched.
    AtomInfo atomInfo = appInfo.a(atomName);
    if (atomInfo == null) {
      throw new NullPointerException("Atom not found with name: " + atomName);
    }
    // Both sets keep first-insertion order and ignore repeats. The first path of the first call
    // stays first, and it is treated as the base atom for manifest parsing, signatures and
    // sourceDir.
    loadedAtomPaths.addAll(installedAtomPaths);
    loadedSharedLibPaths.addAll(installedSharedLibraryPaths);
    // The two event codes bracket the setup steps; the second is logged only if setup did not
    // throw.
    loggingContext.logEventCode(637);

    // Manifest parsing must come before setupPackageInfo, which reads getApplicationManifest. Each
    // step runs once and is skipped after its field is set, so later calls only record paths and
    // loaded components.
    if (parsedManifest == null) {
      setupParsedManifest();
    }
    if (packageInfo == null) {
      setupPackageInfo(context, isLaunchingInSplashProcess);
    }

    loggingContext.logEventCode(638);

    updateLoadedComponents(atomName);
  }

  /**
   * Returns the component of the first route whose matcher accepts uri, or null when none does.
   * With routes from the APK, the parsed routes are tried in group order, and a route without a
   * matcher uses the default instance. Otherwise the routes in appInfo.c are tried, and a null
   * list gives null.
   */
  public synchronized ComponentName resolveUri(Uri uri) {
    if (useRoutesFromApk) {
      checkNotNull(parsedManifest);
      for (com.google.wireless.android.wh.common.Route route : parsedManifest.routes) {
        UrlMatcher hostPathMatcher = route.urlMatcher;
        if (hostPathMatcher == null) {
          hostPathMatcher = UrlMatcher.DEFAULT_INSTANCE;
        }
        boolean urlMatches =
            RouteFilters.matches(
                hostPathMatcher.host,
                0,
                UrlMatcherCase.fromFieldNumber(hostPathMatcher.matcherCase) == 2
                    ? hostPathMatcher.matcherCase == 3 ? (String) hostPathMatcher.matcherValue : ""
                    : null,
                UrlMatcherCase.fromFieldNumber(hostPathMatcher.matcherCase) == 3
                    ? hostPathMatcher.matcherCase == 4 ? (String) hostPathMatcher.matcherValue : ""
                    : null,
                UrlMatcherCase.fromFieldNumber(hostPathMatcher.matcherCase) == 4
                    ? hostPathMatcher.matcherCase == 5 ? (String) hostPathMatcher.matcherValue : ""
                    : null,
                UrlMatcherCase.fromFieldNumber(hostPathMatcher.matcherCase) == 5
                    ? hostPathMatcher.matcherCase == 7 ? (String) hostPathMatcher.matcherValue : ""
                    : null,
                uri);

        if (urlMatches) {
          return getComponentName(route);
        }
      }
    } else {
      List routes = appInfo.c;
      if (routes != null) {
        for (Route route : (List<Route>) routes) {
          if (urlMatches(route, uri)) {
            return new ComponentName(appInfo.a, route.g);
          }
        }
      }
    }
    return null;
  }

  /**
   * Throws a NullPointerException without a message when reference is null, and otherwise returns
   * it so the call can sit inside a cast.
   */
  private static Object checkNotNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /** Returns the builder's message, copying it first if the builder was already built. */
  private static Object mutableInstance(ProtoBuilder builder) {
    // build() has already handed out the instance, so edits would reach that built message. The
    // instance is copied first and the builder is marked unbuilt, which lets setupParsedManifest
    // keep editing a builder after building from it.
    if (builder.isBuilt) {
      builder.copyInstance();
      builder.isBuilt = false;
    }
    return builder.instance;
  }

  /** Throws {@code thrown} without declaring it; the return type only allows {@code throw}. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so a checked exception passes through callers that never
    // declared it.
    throw (T) thrown;
  }

  private synchronized File getBaseAtomFile() {
    // With no atom loaded yet, the iterator throws NoSuchElementException.
    String baseAtomPath = (String) loadedAtomPaths.iterator().next();
    return new File(baseAtomPath);
  }

  private ComponentName getComponentName(com.google.wireless.android.wh.common.Route route) {
    // Routes from the APK carry only the class; the package comes from appInfo.a, as in the
    // AppInfo branch of resolveUri.
    return new ComponentName(appInfo.a, route.className);
  }

  /** Returns the code cache directory inside the app's data directory. */
  public static File getRenderScriptCacheDir(ApplicationInfo appInfo) {
    // This is the code_cache directory that createAppSubDirs creates under dataDir, so it exists
    // once setup has run for that ApplicationInfo.
    return new File(appInfo.dataDir, CODE_CACHE_DIR);
  }

  private static boolean urlMatches(Route route, Uri uri) {
    return RouteFilters.matches(
        route.a, route.b, route.c, route.d, route.e, route.e, uri);
  }

  @Override
  protected synchronized void doClose() {
    // Closing releases the AssetManager behind the cached Resources and clears the field, so a
    // later getResources builds a new one from the current atom paths.
    if (resources != null) {
      resources.getAssets().close();
      resources = null;
    }
  }

  public synchronized AppInfo getAppInfo() {
    return appInfo;
  }

  public synchronized com.google.wireless.android.wh.common.ApplicationManifest getApplicationManifest() {
    // Throws NullPointerException until setupParsedManifest has succeeded.
    checkNotNull(parsedManifest);
    return parsedManifest.manifest;
  }

  public synchronized String[] getAtomPaths() {
    // Paths come back in load order, with the base atom first.
    return (String[]) loadedAtomPaths.toArray(new String[loadedAtomPaths.size()]);
  }

  public synchronized PackageInfoWrapper getPackageInfo() {
    return (PackageInfoWrapper) checkNotNull(packageInfo);
  }

  public synchronized Resources getResources() throws LoadingException {
    // Builds the Resources on first use from the atoms loaded at that moment and caches them.
    // Atoms loaded afterward are not added to the cached instance until doClose clears it. A path
    // that cannot be added surfaces as a LoadingException from createAssetManager.
    if (resources == null) {
      AssetManager assets = createAssetManager();
      DisplayMetrics metrics = new DisplayMetrics();
      metrics.setToDefaults();
      resources = new Resources(assets, metrics, (Configuration)null);
    }
    return resources;
  }

  public synchronized String[] getSharedLibPaths() {
    return (String[]) loadedSharedLibPaths.toArray(new String[loadedSharedLibPaths.size()]);
  }

  public synchronized boolean isAnyAtomLoaded() {
    return !loadedAtomPaths.isEmpty();
  }

  public synchronized boolean isAtomLoaded(ComponentName component) {
    // Compares the full class name with the classes marked by updateLoadedComponents; the package
    // is not compared.
    return loadedComponents.contains(component.getClassName());
  }

  public synchronized boolean isTransparent(ComponentName component) {
    // Matches the package and class exactly as addCodeSources recorded them from the activities'
    // package names.
    return transparentComponents.contains(component);
  }

  public synchronized void setUid(int uid) {
    // Requires setupPackageInfo to have run. The uid is written into the ApplicationInfo that
    // every component of the package shares.
    checkNotNull(packageInfo);
    packageInfo.getPackageInfo().applicationInfo.uid = uid;
  }
}
