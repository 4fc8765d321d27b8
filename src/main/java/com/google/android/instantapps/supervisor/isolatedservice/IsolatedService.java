/*
 * An Android Service that hosts an isolated process. onCreate fills the injected fields from a
 * generated Dagger component, and onBind hands out ChildServiceConnection objects that drive setup
 * through the package-private methods here. The state that setup builds lives in atomic fields on
 * the service: the app class loader, the custom resources manager, the event receiver client and
 * the LoadedApk, each filled by one step and read by later ones. Reflection replaces the process's
 * ActivityThread, installs the app class loader into its LoadedApk and may swap the static
 * ResourcesManager. Syscall hooks are installed on the injected executor while IPC forwarding is
 * set up, and each class loader update may set a holdback flag in a loaded class.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.ResourcesManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.util.Log;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.debug.DebugFileDescriptorSetter;
import com.google.android.instantapps.supervisor.event.EventReceiverClient;
import com.google.android.instantapps.supervisor.event.IEventReceiver;
import com.google.android.instantapps.supervisor.gpu.GpuClientManager;
import com.google.android.instantapps.supervisor.loader.AtomCodeLoader;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;
import com.google.android.instantapps.supervisor.syscall.SyscallServiceClient;
import com.google.common.util.concurrent.SettableFuture;

import dagger.Lazy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.instantapps.supervisor.loader.WhAssetManager;
import unnamed.AtomLoadException;
import unnamed.CommonModuleFactory;
import unnamed.Injected;
import unnamed.ReflectionException;
import unnamed.WhResourcesManager;

public class IsolatedService extends Service {
  public static final int NO_ERROR_CODE = 0;
  static final Logger logger = new Logger("IsolatedService");
  /**
   * Holds the loader built in setupWithApplicationInfo; getAtomCodeLoader casts it to
   * AtomCodeLoader, and setUpLoaders writes it into the LoadedApk.
   */
  final AtomicReference whAppClassLoader = new AtomicReference<>();

  /**
   * Every injected field stays null until onCreate has run the component's inject.
   */
  @Injected ReflectionUtils reflectionUtils;
  @Injected ActivityThreadUtil activityThreadUtil;
  /**
   * The Lazy fields are resolved on first get; the synchronized accessors near the end of the
   * class wrap three of them.
   */
  @Injected Lazy libraryLoader;
  @Injected Lazy gpuClientManager;
  @Injected Lazy syscallServiceClient;
  @Injected Executor executor;
  @Injected SafePhenotypeFlag clearDisallowedServices;
  @Injected SettableFuture phenotypeBundleReceiver;
  @Injected SettableFuture debugPreferencesReceiver;
  @Injected IPCForwarder ipcForwarder;
  @Injected Lazy debugFileDescriptorSetter;
  @Injected Lazy nativeLogSettings;
  @Injected Lazy nativeFeatureControl;
  @Injected Lazy nativeFeaturesMap;
  @Injected Lazy whClassLoaderFactory;
  @Injected Lazy linkerPatcher;
  @Injected SafePhenotypeFlag detectHoldbackSupport;
  @Injected SafePhenotypeFlag enableLinkerPatching;
  @Injected SafePhenotypeFlag enableArtPatching;
  @Injected SafePhenotypeFlag enableArtPatchingPackages;
  @Injected SafePhenotypeFlag synchronizeWhResourcesManagerFields;
  @Injected SafePhenotypeFlag synchronizeResourcesManagerN;
  @Injected SafePhenotypeFlag synchronizeResourcesManagerPreN;
  @Injected SafePhenotypeFlag resourcesManagerReplacementWhitelistForN;
  @Injected SafePhenotypeFlag applicationInfoBlacklistedPackages;
  @Injected SafePhenotypeFlag applicationInfoKillSwitch;
  @Injected Clock clock;
  @Injected SafePhenotypeFlag ignoreDrawArraysPackageList;
  @Injected SafePhenotypeFlag provideNoOpReleaseOrDestroySurface;
  @Injected SafePhenotypeFlag overrideMtkBspProperty;
  @Injected Lazy systemPropertyOverride;
  @Injected SafePhenotypeFlag enableServiceSideGlErrorList;
  @Injected SafePhenotypeFlag checkVertexAttribMemoryBoundary;
  @Injected SystemProperties systemProperties;
  @Injected SafePhenotypeFlag useGMM6ForStreetviewRendering;
  @Injected SafePhenotypeFlag enableLDLibraryPathUpdate;
  @Injected SafePhenotypeFlag enableLDLibraryPathUpdateWhitelist;
  @Injected Lazy artPatcher;

  /**
   * Null until setUpLoaders runs; loadAtomPaths and setupTempDir check that it has been set.
   */
  final AtomicReference whResourcesManager = new AtomicReference<>();

  private static final String AIA_SDK_CLASS_PATH =
      "com.google.android.instantapps.InstantApps";
  /**
   * An installed version code at or above these values counts as supporting holdbacks, for the
   * browser package each one is checked against.
   */
  private static final int CHROME_MIN_HOLDBACK_VERSION = 316307200;
  private static final int CHROME_DEV_MIN_HOLDBACK_VERSION = 319900400;
  /**
   * Used only to resolve which activity handles a plain web link, meaning the default browser.
   */
  private static final Intent DEFAULT_BROWSER_INTENT =
      new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));

  final AtomicReference eventReceiverClient = new AtomicReference<>();

  /**
   * Static, so the activity thread is rebuilt at most once per process, even across service
   * instances or repeated connections.
   */
  private static final AtomicBoolean isSetupAlready = new AtomicBoolean();

  final AtomicBoolean preparedIsolatedProcess = new AtomicBoolean();
  final AtomicBoolean finishedSetupWithApplicationInfo = new AtomicBoolean();
  final AtomicReference loadedApk = new AtomicReference<>();
  /**
   * Written by prepareIsolatedProcess and read by setupWithApplicationInfo.
   */
  ServiceBlocker serviceBlocker;

  public IsolatedService() {
    Process.myPid();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Each bind returns a new connection, but all of them share this service's fields.
    return new ChildServiceConnection(this);
  }

  /**
   * Returns whether the default browser supports holdbacks.
   *
   * <p>If the default browser is unknown, returns false.
   */
  @SuppressWarnings("deprecation")
  private boolean defaultBrowserSupportsHoldback() {
    // With MATCH_DEFAULT_ONLY, resolution returns null when no default handler is set, which
    // counts as not supported.
    ResolveInfo defaultBrowserInfo =
        getApplicationContext()
            .getPackageManager()
            .resolveActivity(
                DEFAULT_BROWSER_INTENT, PackageManager.MATCH_DEFAULT_ONLY);
    if (defaultBrowserInfo == null || defaultBrowserInfo.activityInfo == null) {
      return false;
    }
    String pkgName = defaultBrowserInfo.activityInfo.packageName;
    try {
      // Only two browser packages are recognised, each with its own minimum; for example, version
      // 316307199 of the first one gives false. Any other package gives false.
      if ("com.android.chrome".equals(pkgName)) {
        return getApplicationContext().getPackageManager().getPackageInfo(pkgName, 0).versionCode
            >= CHROME_MIN_HOLDBACK_VERSION;
      } else if ("com.chrome.dev".equals(pkgName)) {
        return getApplicationContext().getPackageManager().getPackageInfo(pkgName, 0).versionCode
            >= CHROME_DEV_MIN_HOLDBACK_VERSION;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // A package that resolves but cannot then be found is logged and treated as not supported.
      logger.error(e, "Error detecting default browser");
    }
    return false;
  }

  /** Adds the given paths to the atom class loader, then re-injects the holdback support status. */
  final void updateClassLoader(String[] urls) {
    Arrays.toString(urls);
    // A path that fails to load is reported as event 1371 and logged, and the rest are still
    // added. The holdback status is injected once all the paths have been tried.
    for (String url : urls) {
      try {
        getAtomCodeLoader().addAtomPath(url);
      } catch (AtomLoadException e) {
        ((EventReceiverClient) eventReceiverClient.get()).logException(1371, e);
        logger.error(e, "Failed to update class loader with %s", url);
      }
    }

    injectHoldbackSupportStatus();
  }

  final void setupActivityThreadAndReattach(ApplicationInfo applicationInfo)
      throws ReflectionException {
    // Only the first caller in the process gets past this check. The flag stays set even if a
    // later step throws, so a retry returns here without rebuilding anything.
    if (!isSetupAlready.compareAndSet(false, true)) {
      return;
    }
    Class<?> activityThreadClass = reflectionUtils.classForName("android.app.ActivityThread");
    // A fresh ActivityThread is created through its default constructor, and its handler is read
    // for use as the main thread handler.
    Object activityThreadObject =
        reflectionUtils.newDefaultInstance(activityThreadClass);
    Object handlerObject =
        reflectionUtils.invokeMethodByName(
            activityThreadClass, activityThreadObject, "getHandler");
    Class<?> activityThreadClazz = reflectionUtils.classForName("android.app.ActivityThread");
    // Only static fields are examined; sCurrentActivityThread is pointed at the new instance when
    // such a field is declared.
    for (Field field : activityThreadClazz.getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        if (field.getName().equals("sCurrentActivityThread")) {
          if (Modifier.isStatic(field.getModifiers())) {
            reflectionUtils.setStaticFieldValueByClassName(
                "android.app.ActivityThread", "sCurrentActivityThread", activityThreadObject);
          }
        }

        if (field.getType().equals(ThreadLocal.class)
            && activityThreadClazz.equals(field.getGenericType())) {
          Object threadObject =
              reflectionUtils.getStaticFieldValue(
                  activityThreadClazz, field.getName());
          reflectionUtils.invokeMethodByName(
              ThreadLocal.class, threadObject, "set", activityThreadClass);
        }
      }
    }

    // The main thread handler and current thread are in place before attach(false) runs, and
    // setUpLoaders then fetches that current thread.
    reflectionUtils.setStaticFieldValue(
        activityThreadClass, "sMainThreadHandler", handlerObject);
    reflectionUtils.invokeMethodByClassName(
        "android.app.ActivityThread", activityThreadObject, "attach", false);

    setUpLoaders(applicationInfo);
  }

  private void setupTempDir(Context context) {
    // Requires the resources manager from setUpLoaders; a null cache directory leaves
    // java.io.tmpdir as it was.
    checkNotNull(whResourcesManager.get());
    File cacheDir = context.getCacheDir();
    if (cacheDir != null) {
      System.setProperty("java.io.tmpdir", cacheDir.getAbsolutePath());
    }
  }

  private void setUpLoaders(ApplicationInfo appInfo) throws ReflectionException {
    Object compatibilityInfoObject =
        reflectionUtils.newDefaultInstanceByName("android.content.res.CompatibilityInfo");
    // Asks the new activity thread for the LoadedApk of this ApplicationInfo, then replaces that
    // LoadedApk's class loader with whAppClassLoader, which must already be set.
    Object loadedApkObject =
        reflectionUtils.invokeMethodByClassName(
            "android.app.ActivityThread",
            activityThreadUtil.getCurrentActivityThread(),
            "getPackageInfoNoCheck",
            appInfo,
            compatibilityInfoObject);
    checkNotNull(loadedApkObject);
    reflectionUtils.setFieldValue(
        reflectionUtils.classForName("android.app.LoadedApk"),
        "mClassLoader",
        loadedApkObject,
        whAppClassLoader.get());
    // Build.SERIAL is overwritten process-wide with the fixed value "unknown".
    reflectionUtils.setStaticFieldValue(Build.class, "SERIAL", "unknown");
    Object activityThreadObject = activityThreadUtil.getCurrentActivityThread();
    // The app context is made by the static ContextImpl factory from the current activity thread
    // and the LoadedApk, and its assets seed the custom asset manager.
    Context appContext =
        (Context)
            reflectionUtils.invokeDeclaredMethod(
                reflectionUtils.classForName("android.app.ContextImpl"),
                null,
                "createAppContext",
                new Class[] {
                  activityThreadObject.getClass(), loadedApkObject.getClass()
                },
                activityThreadObject,
                loadedApkObject);
    checkNotNull(appContext);
    WhAssetManager resourceMap = new WhAssetManager(appContext.getAssets());

    // If building the resources manager with field synchronisation throws IllegalAccessException,
    // one is built without it instead and the failure is reported as event 1358. That report needs
    // the event receiver client from preparation.
    try {
      whResourcesManager.set(
          new WhResourcesManager(
              resourceMap,
              appInfo,
              reflectionUtils,
              ((Boolean) synchronizeWhResourcesManagerFields.get()).booleanValue()));
    } catch (IllegalAccessException e) {
      logger.error(e, "Failed to synchronize WhResourcesManager.");
      whResourcesManager.set(new WhResourcesManager(resourceMap, appInfo, reflectionUtils));
      ((EventReceiverClient) eventReceiverClient.get()).logException(1358, e);
    }

    // The static ResourcesManager is replaced on API 24 and later for listed packages, or whenever
    // synchronizeResourcesManagerN is on, whatever the API level.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && packageInWhitelist(
                (Collection) resourcesManagerReplacementWhitelistForN.get(), appInfo.packageName))
        || (Boolean) synchronizeResourcesManagerN.get()) {
      reflectionUtils.setStaticFieldValue(
          ResourcesManager.class, "sResourcesManager", whResourcesManager.get());
    }
    setupTempDir(appContext);

    // Stored last, so updateAssetPaths only finds a LoadedApk after every step above has
    // succeeded.
    loadedApk.set(loadedApkObject);
  }

  /**
   * Sets the RenderScript cache directory.
   *
   * @param appInfo the ApplicationInfo for the app we are loading
   */
  final void setRenderScriptCodeCacheDir(ApplicationInfo appInfo) throws IOException {
    // As AppCode.getRenderScriptCacheDir: the code_cache directory under the app's data dir
    // (AppCode is not in the build).
    File renderScriptCacheDir = new File(appInfo.dataDir, "code_cache");
    renderScriptCacheDir.getCanonicalPath();
    Class<?> renderScriptClass =
        reflectionUtils.classForName(getRenderScriptCacheClass());
    // setupDiskCache is a static method, called reflectively with the code_cache directory under
    // the app's data dir.
    reflectionUtils.invokeDeclaredMethod(
        renderScriptClass, null, "setupDiskCache", new Class[] {File.class}, renderScriptCacheDir);
  }

  private static String getRenderScriptCacheClass() {
    return "android.renderscript.RenderScriptCacheDir";
  }

  /**
   * Always throws. For message "x failed" and a cause with message "m" the result reads "x failed:
   * m"; an empty message leaves just the cause's message. The cause is kept as the exception's
   * cause.
   */
  static void throwParcelableException(Exception e, String message) {
    logger.error(e, "%s", message);
    throw new IllegalStateException(message.isEmpty() ? e.getMessage() : message + ": " + e.getMessage(), e);
  }

  @Override
  public void onCreate() {
    // Android calls onCreate before onBind, so every injected field is set before any connection
    // can use it.
    DaggerIsolatedAppComponent.builder()
        .configModule(new ConfigModule(getApplicationContext()))
        .commonModule(CommonModuleFactory.provide(getApplicationContext()))
        .isolatedAppModule(new IsolatedAppModule())
        .build()
        .inject(this);
  }

  /** Prints the native dump of the syscall service client. */
  @Override
  public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    // Prints the native dump from the syscall service client.
    writer.print(syscallServiceClient().dumpNative());
  }

  private void injectHoldbackSupportStatus() {
    // With the detection flag off, nothing is injected.
    if (!(Boolean) detectHoldbackSupport.get()) {
      return;
    }
    try {
      if (defaultBrowserSupportsHoldback()) {
        // The class is loaded through the app class loader, so it is found only once an atom that
        // contains it has been added. When it is missing the method returns quietly; other
        // failures are logged at info level.
        Class<?> instantAppsClass =
            ((ClassLoader) getAtomCodeLoader()).loadClass(AIA_SDK_CLASS_PATH);
        reflectionUtils.setStaticFieldValue(
            instantAppsClass, "holdbackAnalyticsSupported", true);
      }
    } catch (ClassNotFoundException e) {
      // If the classpath isn't found, then no need to inject the holdback information.
      return;
    } catch (Exception e) {
      logger.info("Could not inject holdback constant: %s", e);
    }
  }

  private AtomCodeLoader getAtomCodeLoader() {
    // Throws if setupWithApplicationInfo has not yet stored a loader, and the cast needs that
    // loader to be an AtomCodeLoader.
    return (AtomCodeLoader) checkNotNull(whAppClassLoader.get());
  }

  /** Applies the native log settings and the native feature values. */
  final void loadLibraries(LoggingConfig loggingConfig) {
    ((NativeLogSettings) nativeLogSettings.get()).setLoggingConfig(loggingConfig);
    ((FeatureControl) nativeFeatureControl.get()).setFeatureValues((Map) nativeFeaturesMap.get());
  }

  /**
   * Installs the syscall hooks on the executor and forwards IPCs to the given binder.
   *
   * @param binder binder that IPCs are forwarded to.
   * @param syscallServiceProxy proxy for the syscall binder.
   * @param useGpuProxying whether GPU proxying is enabled.
   * @param fd file descriptor for file to save debug output
   * @param hookOffsets file descriptor holding the hook offsets, may be null.
   * @param eventReceiver is used to send log events that might be relevant to the service
   *     connection.
   * @param clearDisallowedServicesFlag whether to clear disallowed services when forwarding IPCs.
   */
  final void setupIPCForwardingToBinder(
      IBinder binder,
      ParcelableBinder syscallServiceProxy,
      boolean useGpuProxying,
      ParcelFileDescriptor fd,
      ParcelFileDescriptor hookOffsets,
      IEventReceiver eventReceiver,
      boolean clearDisallowedServicesFlag) {
    // The latch blocks until the syscall hooks are installed on the executor.
    checkNotNull(libraryLoader.get());
    // The latch has a count of one and is released only at the end of the executor task, after the
    // hooks and the GPU proxying flag are set.
    final CountDownLatch gpuSetupLatch = new CountDownLatch(1);
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            SyscallServiceClient syscallServiceClient = syscallServiceClient();
            checkNotNull(syscallServiceProxy);
            checkNotNull(binder);
            checkNotNull(eventReceiver);
            // The same client is stored on the instance and set in the static hooks, along with
            // the service manager and syscall binders.
            syscallServiceClient.eventReceiverClient = new EventReceiverClient(eventReceiver);
            SyscallServiceClient.setServiceManagerBinder(binder);
            SyscallServiceClient.setEventReceiverClient(
                syscallServiceClient.eventReceiverClient);
            SyscallServiceClient.setSyscallBinder(checkNotNull(syscallServiceProxy.binder));
            syscallServiceClient.eventReceiverClient.logEvent(2602 /* NativeSyscallHooking started */);

            // -1 is passed when there are no hook offsets.
            int offsetsFd = -1;
            if (hookOffsets != null) {
              offsetsFd = hookOffsets.getFd();
            }
            SyscallServiceClient.installSyscallHooks(offsetsFd);

            if (hookOffsets != null) {
              // Once hooks are installed, the hook offsets file descriptor is no longer needed.
              try {
                hookOffsets.close();
              } catch (IOException e) {
                Log.e("SyscallServiceClient", "exception occurred while closing hook offsets fd", e);
              }
            }
            syscallServiceClient.eventReceiverClient.logEvent(2603 /* NativeSyscallHooking finished */);
            if (fd != null) {
              syscallServiceClient.nativeClient.setDebugOutputFd(fd);
            }
            SyscallServiceClient.setGpuProxyingEnabled(useGpuProxying);
            gpuSetupLatch.countDown();
          }
        });

    // IPC forwarding is set up on the calling thread while the executor installs the hooks.
    ipcForwarder.setupIPCForwardingToBinder(binder, clearDisallowedServicesFlag);

    // Must only return after the setup on the executor has finished.
    try {
      // An interrupt while waiting becomes a RuntimeException, which prepareIsolatedProcess's
      // catch then reports.
      gpuSetupLatch.await();
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The accessors are synchronized, and each throws if its Lazy provides null.
   */
  final synchronized DebugFileDescriptorSetter debugFileDescriptorSetter() {
    return (DebugFileDescriptorSetter) checkNotNull(debugFileDescriptorSetter.get());
  }

  final synchronized GpuClientManager gpuClientManager() {
    return (GpuClientManager) checkNotNull(gpuClientManager.get());
  }

  final synchronized SyscallServiceClient syscallServiceClient() {
    return (SyscallServiceClient) checkNotNull(syscallServiceClient.get());
  }

  private static boolean packageInWhitelist(Collection<String> whitelist, String packageName) {
    return whitelist.contains(packageName);
  }
}
