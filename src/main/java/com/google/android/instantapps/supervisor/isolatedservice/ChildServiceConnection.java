/*
 * Serves as the binder handed out by the isolated service and drives a fixed setup order:
 * prepareIsolatedProcess once, then setupWithApplicationInfo once, then loadAtomPaths as many
 * times as needed. The service's preparedIsolatedProcess and finishedSetupWithApplicationInfo
 * flags enforce that order and reject a repeated first or second step. Preparation wires IPC
 * forwarding, syscall hooks and the GPU client. Setup picks per-package native features, builds
 * the app class loader and rebinds the activity thread on the main looper. Atom loading extends
 * that class loader and the resources. Each entry point logs a failure and rethrows it as
 * IllegalStateException through throwParcelableException.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.ResourcesManager;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.ResourcesKey;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.util.Log;

import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.event.EventReceiverClient;
import com.google.android.instantapps.supervisor.event.IEventReceiver;
import com.google.android.instantapps.supervisor.gpu.GpuClientCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.syscall.ArtPatcher;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.LinkerPatcher;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;
import com.google.android.instantapps.supervisor.syscall.SystemPropertyOverride;
import com.google.android.instantapps.util.FileUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ArrayHelper;
import unnamed.DisabledFlagSupplier;
import unnamed.ChildProcessConnectionStub;
import unnamed.GpuComponents;
import unnamed.LoggingClassLoader;
import unnamed.NativeLibClassLoader;
import unnamed.Preconditions2;
import unnamed.ReflectionException;
import android.content.res.ResourcesKeys;
import unnamed.WhClassLoader;
import com.google.android.instantapps.supervisor.loader.WhClassLoaderFactory;
import unnamed.WhResourcesManager;
import unnamed.WrappedClassLoader;

/**
 * Holds nothing but the owning service, so the connections created by repeated onBind calls all
 * read and write the same flags and references.
 */
class ChildServiceConnection extends ChildProcessConnectionStub {
  final IsolatedService service;

  ChildServiceConnection(IsolatedService service) {
    this.service = service;
  }

  /**
   * Needs prepareIsolatedProcess to have finished, because it reads serviceBlocker, the event
   * receiver client and the IPC forwarder set there. The finished flag is set only after every
   * step succeeds, so a throw partway leaves it false and loadAtomPaths keeps refusing.
   */
  @Override
  public void setupWithApplicationInfo(
      final ApplicationInfo info,
      String dataDir,
      boolean shouldWrapItsParent,
      int appVersion) {
    try {
      Preconditions2.checkState(service.preparedIsolatedProcess.get(), "Not prepared yet");
      Preconditions2.checkState(
          !service.finishedSetupWithApplicationInfo.get(), "Duplicate setupWithApplicationInfo");
      String packageName = info.packageName;
      ServiceBlocker serviceBlocker = service.serviceBlocker;
      // Only "wifi" is ever cleared, and only when the blocker neither allows all packages nor
      // lists this one.
      // ServiceBlocker's two flags play those parts: enabled allows all, blockedServices lists.
      Collection<String> servicesToClear = new ArrayList<>(1);
      if (!serviceBlocker.enabled && !serviceBlocker.blockedServices.contains(packageName)) {
        servicesToClear.add("wifi");
      }
      // The list holds zero or one name, so this loop makes at most one call, passing the current
      // clearDisallowedServices flag.
      for (String serviceName : servicesToClear) {
        service.ipcForwarder.clearServiceBinder(
            serviceName, (Boolean) service.clearDisallowedServices.get());
      }

      // Each per-package list below can only switch a native feature or property on; nothing in
      // this method turns one off again.
      if (((List) service.ignoreDrawArraysPackageList.get()).contains(packageName)) {
        ((FeatureControl) service.nativeFeatureControl.get()).enableFeature("IgnoreDrawArraysCall");
      }

      if (((List) service.provideNoOpReleaseOrDestroySurface.get()).contains(packageName)) {
        ((FeatureControl) service.nativeFeatureControl.get())
            .enableFeature("NoOpReleaseOrDestroySurface");
      }

      if (((List) service.overrideMtkBspProperty.get()).contains(packageName)) {
        ((SystemPropertyOverride) service.systemPropertyOverride.get())
            .setProperty("ro.mtk_bsp_package", "true");
      }

      if (((List) service.enableServiceSideGlErrorList.get()).contains(packageName)) {
        ((FeatureControl) service.nativeFeatureControl.get())
            .enableFeature("EnableServiceSideGlError");
      }

      if (((List) service.checkVertexAttribMemoryBoundary.get()).contains(packageName)) {
        ((FeatureControl) service.nativeFeatureControl.get())
            .enableFeature("CheckVertexAttribMemoryBoundary");
      }

      // File access collection needs both checks to pass, and the same pair is computed again for
      // the class loader choice below, so the native feature and LoggingClassLoader are enabled
      // together.
      if (DisabledFlagSupplier.disabled()) {
        if (SystemProperties.isUsageCollectionEnabled()) {
          ((FeatureControl) service.nativeFeatureControl.get()).enableFeature("CollectFileAccess");
        }
      }

      WhClassLoaderFactory classLoaderFactory =
          (WhClassLoaderFactory) service.whClassLoaderFactory.get();
      String nativeLibraryDir = info.nativeLibraryDir;
      EventReceiverClient eventReceiverClient =
          (EventReceiverClient) service.eventReceiverClient.get();
      boolean collectFileAccess =
          DisabledFlagSupplier.disabled() && SystemProperties.isUsageCollectionEnabled();
      // Either the global flag or a listed package selects the native-lib loader, but
      // collectFileAccess is tested first and wins when both hold.
      boolean useNativeLibClassLoader =
          (Boolean) classLoaderFactory.enableNativeLibLoader.get()
              || ((List) classLoaderFactory.nativeLibLoaderPackages.get())
                  .contains(info.packageName);
      ClassLoader systemClassLoader = checkNotNull(ClassLoader.getSystemClassLoader());
      WhClassLoader classLoader;
      // Precedence is logging loader, then native-lib loader, then plain loader; for example,
      // collection off, global flag off and the package listed gives a NativeLibClassLoader over
      // the system class loader.
      if (collectFileAccess) {
        classLoader =
            new LoggingClassLoader(
                systemClassLoader,
                nativeLibraryDir,
                classLoaderFactory.fileAccessTracker,
                classLoaderFactory.nativeLibraryHelper,
                eventReceiverClient);
      } else if (useNativeLibClassLoader) {
        classLoader =
            new NativeLibClassLoader(
                systemClassLoader, nativeLibraryDir, classLoaderFactory.nativeLibraryHelper);
      } else {
        classLoader = new WhClassLoader(systemClassLoader, nativeLibraryDir);
      }
      // Must be stored before updateClassLoader and rebindActivityThread, which read
      // whAppClassLoader: the first casts it to AtomCodeLoader, the second installs it into the
      // LoadedApk.
      service.whAppClassLoader.set(
          shouldWrapItsParent
              ? new WrappedClassLoader(systemClassLoader, nativeLibraryDir, classLoader)
              : classLoader);
      // An app with no shared libraries may report null here, in which case the class loader is
      // left as just built.
      if (info.sharedLibraryFiles != null) {
        service.updateClassLoader(info.sharedLibraryFiles);
      }
      service.setRenderScriptCodeCacheDir(info);

      // Blocks until the main thread has rebuilt the activity thread, so every later step sees the
      // new LoadedApk and resources manager.
      rebindActivityThread(info);
      service.syscallServiceClient().nativeClient.setPackageName(info.packageName);

      if (((List) service.enableArtPatchingPackages.get()).contains(packageName)
          || (Boolean) service.enableArtPatching.get()) {
        // ART patching runs only on API 23; on any other level both patching flags have no effect.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M /* 23 */) {
          int ret = ((ArtPatcher) service.artPatcher.get()).patch();
          if (ret != 0) {
            IsolatedService.logger.warn("Failed to patch libart.so (status=%d)", ret);
            EventReceiverClient erc = (EventReceiverClient) service.eventReceiverClient.get();
            Preconditions2.checkArgument(ret != 0);
            int code;
            // Status 1 is reported as 1366, 2 as 1367 and any other nonzero status as 1368. A
            // failed patch is only logged and reported, and setup carries on.
            switch (ret) {
              case 1:
                code = 1366;
                break;
              case 2:
                code = 1367;
                break;
              default:
                code = 1368;
                break;
            }
            erc.logEvent(code);
          } else {
            IsolatedService.logger.info("Successfully patched libart.so");
          }
        }
      }

      // The library path update needs linker patching turned on, plus either the global update
      // flag or this package on the update list.
      if ((Boolean) service.enableLinkerPatching.get()
          && ((Boolean) service.enableLDLibraryPathUpdate.get()
              || ((List) service.enableLDLibraryPathUpdateWhitelist.get()).contains(packageName))) {
        // For dataDir "/data/d", package "p" and appVersion 7, the path passed to the linker is
        // "/data/d/native-lib/p/7".
        File nativeLibRoot = new File(dataDir, "native-lib");
        File packageDir = new File(nativeLibRoot, packageName);
        File versionDir = new File(packageDir, Integer.toString(appVersion));
        boolean success = ((LinkerPatcher) service.linkerPatcher.get()).updateLDLibraryPath(versionDir.getAbsolutePath());
        // A failed update is reported as event 1373 and does not stop setup.
        if (!success) {
          IsolatedService.logger.warn("Failed to update LD_LIBRARY_PATH.");
          EventReceiverClient erc = (EventReceiverClient) service.eventReceiverClient.get();
          erc.logEvent(1373 /* Failed to update LD_LIBRARY_PATH */);
        } else {
          IsolatedService.logger.info("Successfully updated LD_LIBRARY_PATH");
        }
      }


      service.finishedSetupWithApplicationInfo.set(true);
    } catch (Exception e) {
      // Any exception from the steps above, including a failed order check, ends up here.
      IsolatedService.throwParcelableException(e, "setupWithApplicationInfo failed");
    }
  }

  private void setupEnvironment(ApplicationInfo info, String dataDir) {

  }

  /**
   * On the main thread the reattach runs directly and the method returns at once, before the
   * provider removal below. From any other thread the work is posted to the main looper, and the
   * caller blocks until it is done.
   */
  private void rebindActivityThread(final ApplicationInfo info) throws Exception {
    // This has to run on the main thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      // Called on UI thread.
      service.setupActivityThreadAndReattach(info);
      return;
    }
    // The condition is opened in finally, so the waiting caller is released whether the reattach
    // succeeds or throws. The exception is carried back through the reference.
    final ConditionVariable complete = new ConditionVariable();
    final AtomicReference exceptionReference = new AtomicReference<>();
    Handler handler = new Handler(service.getMainLooper());
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            try {
              service.setupActivityThreadAndReattach(info);
            } catch (Exception e) {
              exceptionReference.set(e);
            } finally {
              complete.open();
            }
          }
        });
    // Wait for rebinding before allowing other calls on this IsolatedService.
    complete.block();
    if (exceptionReference.get() != null) {
      // Rethrows on the calling thread, so setupWithApplicationInfo's catch reports a main-thread
      // failure like any other.
      throw (Exception) exceptionReference.get();
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N /* 24 */) {
      removeInstallProvider();
    }
  }

  /** Removes the NetworkSecurityConfigProvider from the installed security providers. */
  private void removeInstallProvider() {
    Class<?> java8Class;

    java8Class = service.reflectionUtils.classForName( "android.security.net.config.NetworkSecurityConfigProvider");
    Provider[] providers = Security.getProviders();
    // A value of -1 means no installed provider has the looked-up class. The loop scans every
    // provider, and a second match fails the state check instead of removing only one.
    int implementationIndex = -1;
    for (int i = 0; i < providers.length; i++) {
      if (providers[i].getClass().equals(java8Class)) {
        Preconditions2.checkState(implementationIndex == -1);
        implementationIndex = i;
        // Continue to make sure there is no duplicate classes
      }
    }
    if (implementationIndex != -1) {
      // Removal is by provider name, which takes the provider out of the process-wide list held by
      // Security.
      Security.removeProvider(providers[implementationIndex].getName());
    } else {
      IsolatedService.logger.info(
          "Didn't find Security Provider : %s",
          "android.security.net.config.NetworkSecurityConfigProvider");
    }
  }

  /**
   * Needs both earlier steps and a resources manager from setUpLoaders. Every path is checked for
   * readability before any is applied, so one unreadable path leaves the class loader and
   * resources unchanged.
   */
  @Override
  public void loadAtomPaths(String[] urls, String[] sharedLibraryUrls) {
    try {
      Preconditions2.checkState(service.preparedIsolatedProcess.get(), "Not prepared yet");
      Preconditions2.checkState(service.finishedSetupWithApplicationInfo.get(), "Not setup yet");

      checkNotNull(service.whResourcesManager.get());

      for (String url : urls) {
        Preconditions2.checkState(new File(url).canRead(), String.valueOf(url).concat(" should be readable."));
      }

      for (String sharedLibraryUrl : sharedLibraryUrls) {
        Preconditions2.checkState(
            new File(sharedLibraryUrl).canRead(),
            String.valueOf(sharedLibraryUrl).concat(" should be readable."));
      }

      // Code paths go into the class loader before the asset paths reach the resources, and the
      // same atom list feeds both.
      service.updateClassLoader(urls);
      updateAssetPaths(urls, sharedLibraryUrls);
    } catch (Exception e) {
      IsolatedService.throwParcelableException(e, "loadAtomPaths failed");
    }
    Process.getElapsedCpuTime();
  }

  /**
   * Runs once per service, first in the sequence. The event receiver client is set near the start
   * because later failure paths, and the setup steps after this one, report through it.
   */
  @Override
  public void prepareIsolatedProcess(
      IBinder binderProxy,
      final ParcelableBinder syscallServiceProxy,
      GpuProxyParams gpuProxyParams,
      LoggingConfig loggingConfig,
      Map propertyBundle,
      ParcelFileDescriptor pfd,
      final ParcelFileDescriptor hookOffsets,
      IEventReceiver eventReceiver,
      ServiceBlocker serviceBlocker,
      ParcelableDebugPreferences debugPreferencesProxy) {
    try {
      Preconditions2.checkState(!service.preparedIsolatedProcess.get(), "Duplicate prepareIsolatedProcess");
      service.phenotypeBundleReceiver.set(propertyBundle);
      service.debugPreferencesReceiver
          .set(debugPreferencesProxy);
      service.eventReceiverClient.set(
          new EventReceiverClient(eventReceiver));

      boolean useGMM6ForStreetviewRendering = (Boolean) service.useGMM6ForStreetviewRendering.get();

      // A failure to set this system property is logged and swallowed, so it never fails
      // preparation.
      if (useGMM6ForStreetviewRendering) {
        try {
          System.setProperty("debug.mapview.streetview", "GMM6");
        } catch (Throwable t) {
          IsolatedService.logger.error(t, "Could not set debug.mapview.streetview");
        }
      }

      // Stored here only so that setupWithApplicationInfo can decide which services to clear.
      service.serviceBlocker = serviceBlocker;
      // Log settings and native feature values are applied before the syscall hooks are installed
      // in the next call.
      service.loadLibraries(loggingConfig);

      // Returns only after the hook installation on the service's executor has completed.
      service.setupIPCForwardingToBinder(
          binderProxy,
          syscallServiceProxy,
          gpuProxyParams.shouldProxy,
          pfd,
          hookOffsets,
          eventReceiver,
          (Boolean) service.clearDisallowedServices.get());

      GpuComponents gpuClientSetup = service.gpuClientManager().clientCallback;
      boolean createdGpuClientCreator;
      // Without GPU proxying no native creator is made, and the step counts as a success so the
      // state check below passes.
      if (!gpuProxyParams.shouldProxy) {
        Log.w("Supervisor", "GpuProxyParams.setUpProxying == false, not setting up proxy.");
        createdGpuClientCreator = true;
      } else {
        // Proxying needs a nonzero GL implementation pointer and a nonnegative host socket
        // descriptor; the GL implementation is cleared before the creator is built on that
        // channel.
        Preconditions2.checkArgument(
            gpuProxyParams.glPtr != 0L, "invalid implementation pointer");
        Preconditions2.checkArgument(
            gpuProxyParams.getGpuHostFd() >= 0, "invalid GpuHost socket fd");
        GpuClientCreatorNativeImpl.clearGlImplNative(gpuProxyParams.glPtr);
        String gpuHostName = checkNotNull(gpuProxyParams.channelName);
        createdGpuClientCreator =
            GpuClientCreatorNativeImpl.createNative(
                gpuHostName, gpuProxyParams.getGpuHostFd(), gpuClientSetup.graphicsObjectStorer);
      }
      Preconditions2.checkState(createdGpuClientCreator, "Failed to create GpuClientCreator");

      if ((Boolean) service.enableLinkerPatching.get()) {
        int ret = ((LinkerPatcher) service.linkerPatcher.get()).patch();
        if (ret != 0) {
          IsolatedService.logger.warn("Failed to patch the linker (status=%d), reverting to manual loading.", ret);
          EventReceiverClient erc = (EventReceiverClient) service.eventReceiverClient.get();
          Preconditions2.checkArgument(ret != 0);
          int code;
          // Status 1 is reported as 1360, 2 as 1361 and any other nonzero status as 1362.
          // Preparation still completes after a failed linker patch.
          switch (ret) {
            case 1:
              code = 1360;
              break;
            case 2:
              code = 1361;
              break;
            default:
              code = 1362;
              break;
        }
        erc.logEvent(code);
        }
      }

      // Set only when nothing above has thrown, so a failed preparation can be attempted again.
      service.preparedIsolatedProcess.set(true);
    } catch (Exception e) {
      IsolatedService.throwParcelableException(e, "prepareIsolatedProcess failed");
    }
  }

  @Override
  public int getUid() {
    return Process.myUid();
  }

  /**
   * Adds the atom and shared library paths to the resources manager and to the application info
   * of the loaded APK.
   */
  private void updateAssetPaths(String[] atomPaths, String[] sharedLibraryPaths) {
    ((WhResourcesManager) service.whResourcesManager.get())
        .addSharedLibraryPaths(Arrays.asList(sharedLibraryPaths));
    ((WhResourcesManager) service.whResourcesManager.get()).addAssetPaths(Arrays.asList(atomPaths));
    // This extra sync runs only below API 24 when its flag is on; the argument check repeats the
    // version test that has already passed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        && (Boolean) service.synchronizeResourcesManagerPreN.get()) {
      try {
        WhResourcesManager whResourcesManager = (WhResourcesManager) service.whResourcesManager.get();
        Preconditions2.checkArgument(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N,
                "ResourcesManager does not keep track of active resources on N+");
        // The field is read from the custom resources manager through ResourcesManager's
        // declaration, and its entries map a ResourcesKey to a weakly held Resources.
        Object activeResourcesMap =
            whResourcesManager.reflectionUtils.getFieldValue(
                ResourcesManager.class, "mActiveResources", whResourcesManager);
        checkNotNull(activeResourcesMap);

        for (Map.Entry<?, ?> entry : ((Map<?, ?>) activeResourcesMap).entrySet()) {
          ResourcesKey resourcesKey = (ResourcesKey) entry.getKey();
          Resources res = (Resources) ((WeakReference<?>) entry.getValue()).get();
          // Entries whose Resources have been collected, or whose key is null, are skipped.
          if (res == null || resourcesKey == null) {
            continue;
          }
          whResourcesManager.updateAssets(ResourcesKeys.getResDir(resourcesKey), res.getAssets());
        }
      } catch (Exception e) {
        IsolatedService.logger.error(
                e, "Cannot update active resources, continuing without synchronizing resources");
        ((EventReceiverClient) service.eventReceiverClient.get()).logException(1369, e);
      }
    }

    // The LoadedApk is the one stored by setUpLoaders, so this step needs setupWithApplicationInfo
    // to have finished.
    Class<?> loadedApkClass = service.reflectionUtils.classForName("android.app.LoadedApk");
    ApplicationInfo applicationInfo =
        (ApplicationInfo)
            service.reflectionUtils.invokeMethodByName( loadedApkClass, service.loadedApk.get(), "getApplicationInfo");
    checkNotNull(applicationInfo);
    String packageName = applicationInfo.packageName;

    // A listed package or the kill switch stops here, after the resources manager has taken the
    // paths but before the ApplicationInfo and LoadedApk change.
    if (((List) service.applicationInfoBlacklistedPackages.get()).contains(packageName)
        || (Boolean) service.applicationInfoKillSwitch.get()) {
      return;
    }

    // Atom paths are appended to both split directory arrays, and library paths to the shared
    // library files.
    applicationInfo.splitSourceDirs =
        (String[]) ArrayHelper.concat(applicationInfo.splitSourceDirs, atomPaths);
    applicationInfo.splitPublicSourceDirs =
        (String[]) ArrayHelper.concat(applicationInfo.splitPublicSourceDirs, atomPaths);
    applicationInfo.sharedLibraryFiles =
        (String[]) ArrayHelper.concat(applicationInfo.sharedLibraryFiles, sharedLibraryPaths);

    // The LoadedApk's own split fields are given the same arrays, so its code and resource views
    // match the updated ApplicationInfo.
    service.reflectionUtils.setFieldValue(
        loadedApkClass, "mSplitAppDirs", service.loadedApk.get(), applicationInfo.splitSourceDirs);

    service.reflectionUtils.setFieldValue(
        loadedApkClass,
        "mSplitResDirs",
        service.loadedApk.get(),
        applicationInfo.splitPublicSourceDirs);
  }

  @Override
  public int getPid() {
    return Process.myPid();
  }

  @Override
  public WindowBufferContainer getWindowBuffer(long windowId) {
      // The window id is looked up in the GPU client manager's graphics object store.
      return service.gpuClientManager().graphicsObjectStorer
              .getANativeWindowBuffer(windowId);
  }

  @Override
  public WindowContainer getWindow(long windowId) {
      return service.gpuClientManager().graphicsObjectStorer
              .getANativeWindow(windowId);
  }

  @Override
  public void setLogFd(ParcelFileDescriptor logFd) {
    service.debugFileDescriptorSetter();
    // The descriptor passed in is closed here, so it is not kept after this call.
    FileUtil.closeQuietly(logFd);
  }
}
