/*
 * Fills the dependency fields of an IsolatedService after the object already exists, following
 * Dagger's MembersInjector contract. Thirty-eight providers are captured once, through the
 * constructor or the static create factory, and kept in final fields. Each call to injectMembers
 * pulls from those providers and writes one target field per provider through a matching static
 * inject method. Twenty-seven members get the object returned by get() at injection time. The
 * other eleven get their provider wrapped by LazyProviders.lazy, so injectMembers calls no get()
 * on those providers. The static inject methods are public, so a caller can also set a single
 * field without running the whole sequence.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.common.util.concurrent.SettableFuture;

import dagger.Lazy;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import unnamed.LazyProviders;

/**
 * Holds only the providers and keeps no other state between calls, so one injector can fill any
 * number of IsolatedService instances. Every field is final, so the set of sources is fixed once
 * construction finishes.
 */
public final class IsolatedService_MembersInjector implements MembersInjector<IsolatedService> {
  /**
   * This provider and the next three feed fields of a concrete type. injectMembers calls get() on
   * each of them once per injected instance.
   */
  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  private final Provider<ActivityThreadUtil> activityThreadUtilProvider;

  private final Provider<IPCForwarder> ipcForwarderProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Providers typed as Object are never called directly in injectMembers. Each one is wrapped by
   * LazyProviders.lazy and stored in a raw Lazy field of the target, so the injector itself places
   * no type on what they produce.
   */
  private final Provider<Object> libraryLoaderProvider;

  private final Provider<Object> gpuClientManagerProvider;

  private final Provider<Object> nativeLogSettingsProvider;

  private final Provider<Object> syscallServiceClientProvider;

  private final Provider<Object> debugFileDescriptorSetterProvider;

  private final Provider<Object> nativeFeatureControlProvider;

  /**
   * This provider and the next both yield a SettableFuture and are resolved eagerly. Whether two
   * injected services share one future or each get a new one depends on the provider's binding,
   * not on this class.
   */
  private final Provider<SettableFuture> debugPreferencesReceiverProvider;

  private final Provider<SettableFuture> phenotypeBundleReceiverProvider;

  private final Provider<Object> linkerPatcherProvider;

  private final Provider<Object> artPatcherProvider;

  private final Provider<Object> systemPropertyOverrideProvider;

  private final Provider<SystemProperties> systemPropertiesProvider;

  private final Provider<Clock> clockProvider;

  /**
   * This provider opens a run of nineteen SafePhenotypeFlag providers ending at
   * enableLDLibraryPathUpdateWhitelistProvider. Each is resolved with get() during injection, so
   * the target holds the flag object itself, not a provider of it.
   */
  private final Provider<SafePhenotypeFlag> detectHoldbackSupportProvider;

  private final Provider<SafePhenotypeFlag> useGMM6ForStreetviewRenderingProvider;

  private final Provider<SafePhenotypeFlag> clearDisallowedServicesProvider;

  private final Provider<SafePhenotypeFlag> synchronizeResourcesManagerNProvider;

  private final Provider<SafePhenotypeFlag> resourcesManagerReplacementWhitelistForNProvider;

  private final Provider<SafePhenotypeFlag> synchronizeResourcesManagerPreNProvider;

  private final Provider<SafePhenotypeFlag> applicationInfoBlacklistedPackagesProvider;

  private final Provider<SafePhenotypeFlag> applicationInfoKillSwitchProvider;

  private final Provider<SafePhenotypeFlag> synchronizeWhResourcesManagerFieldsProvider;

  private final Provider<SafePhenotypeFlag> provideNoOpReleaseOrDestroySurfaceProvider;

  private final Provider<SafePhenotypeFlag> ignoreDrawArraysPackageListProvider;

  private final Provider<SafePhenotypeFlag> overrideMtkBspPropertyProvider;

  private final Provider<SafePhenotypeFlag> enableArtPatchingPackagesProvider;

  private final Provider<SafePhenotypeFlag> enableArtPatchingProvider;

  private final Provider<SafePhenotypeFlag> enableLinkerPatchingProvider;

  private final Provider<SafePhenotypeFlag> enableServiceSideGlErrorListProvider;

  private final Provider<SafePhenotypeFlag> checkVertexAttribMemoryBoundaryProvider;

  private final Provider<SafePhenotypeFlag> enableLDLibraryPathUpdateProvider;

  private final Provider<SafePhenotypeFlag> enableLDLibraryPathUpdateWhitelistProvider;

  /**
   * These last two Object providers go through LazyProviders.lazy, like the earlier Object
   * providers.
   */
  private final Provider<Object> nativeFeaturesMapProvider;

  private final Provider<Object> whClassLoaderFactoryProvider;

  /**
   * Stores references only and checks none of them for null. A null provider among the eagerly
   * resolved ones shows up later as a NullPointerException inside injectMembers, not here.
   */
  public IsolatedService_MembersInjector(Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<ActivityThreadUtil> activityThreadUtilProvider,
      Provider<IPCForwarder> ipcForwarderProvider,
      Provider<Executor> executorProvider, Provider<Object> libraryLoaderProvider,
      Provider<Object> gpuClientManagerProvider, Provider<Object> nativeLogSettingsProvider,
      Provider<Object> syscallServiceClientProvider,
      Provider<Object> debugFileDescriptorSetterProvider,
      Provider<Object> nativeFeatureControlProvider,
      Provider<SettableFuture> debugPreferencesReceiverProvider,
      Provider<SettableFuture> phenotypeBundleReceiverProvider,
      Provider<Object> linkerPatcherProvider, Provider<Object> artPatcherProvider,
      Provider<Object> systemPropertyOverrideProvider,
      Provider<SystemProperties> systemPropertiesProvider, Provider<Clock> clockProvider,
      Provider<SafePhenotypeFlag> detectHoldbackSupportProvider,
      Provider<SafePhenotypeFlag> useGMM6ForStreetviewRenderingProvider,
      Provider<SafePhenotypeFlag> clearDisallowedServicesProvider,
      Provider<SafePhenotypeFlag> synchronizeResourcesManagerNProvider,
      Provider<SafePhenotypeFlag> resourcesManagerReplacementWhitelistForNProvider,
      Provider<SafePhenotypeFlag> synchronizeResourcesManagerPreNProvider,
      Provider<SafePhenotypeFlag> applicationInfoBlacklistedPackagesProvider,
      Provider<SafePhenotypeFlag> applicationInfoKillSwitchProvider,
      Provider<SafePhenotypeFlag> synchronizeWhResourcesManagerFieldsProvider,
      Provider<SafePhenotypeFlag> provideNoOpReleaseOrDestroySurfaceProvider,
      Provider<SafePhenotypeFlag> ignoreDrawArraysPackageListProvider,
      Provider<SafePhenotypeFlag> overrideMtkBspPropertyProvider,
      Provider<SafePhenotypeFlag> enableArtPatchingPackagesProvider,
      Provider<SafePhenotypeFlag> enableArtPatchingProvider,
      Provider<SafePhenotypeFlag> enableLinkerPatchingProvider,
      Provider<SafePhenotypeFlag> enableServiceSideGlErrorListProvider,
      Provider<SafePhenotypeFlag> checkVertexAttribMemoryBoundaryProvider,
      Provider<SafePhenotypeFlag> enableLDLibraryPathUpdateProvider,
      Provider<SafePhenotypeFlag> enableLDLibraryPathUpdateWhitelistProvider,
      Provider<Object> nativeFeaturesMapProvider, Provider<Object> whClassLoaderFactoryProvider) {
    // The assignments simply mirror the parameters one to one. A maintainer adding a dependency
    // must add a field, a parameter here, an assignment and a matching argument in create, all in
    // the same position.
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.activityThreadUtilProvider = activityThreadUtilProvider;
    this.ipcForwarderProvider = ipcForwarderProvider;
    this.executorProvider = executorProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.gpuClientManagerProvider = gpuClientManagerProvider;
    this.nativeLogSettingsProvider = nativeLogSettingsProvider;
    this.syscallServiceClientProvider = syscallServiceClientProvider;
    this.debugFileDescriptorSetterProvider = debugFileDescriptorSetterProvider;
    this.nativeFeatureControlProvider = nativeFeatureControlProvider;
    this.debugPreferencesReceiverProvider = debugPreferencesReceiverProvider;
    this.phenotypeBundleReceiverProvider = phenotypeBundleReceiverProvider;
    this.linkerPatcherProvider = linkerPatcherProvider;
    this.artPatcherProvider = artPatcherProvider;
    this.systemPropertyOverrideProvider = systemPropertyOverrideProvider;
    this.systemPropertiesProvider = systemPropertiesProvider;
    this.clockProvider = clockProvider;
    this.detectHoldbackSupportProvider = detectHoldbackSupportProvider;
    this.useGMM6ForStreetviewRenderingProvider = useGMM6ForStreetviewRenderingProvider;
    this.clearDisallowedServicesProvider = clearDisallowedServicesProvider;
    this.synchronizeResourcesManagerNProvider = synchronizeResourcesManagerNProvider;
    this.resourcesManagerReplacementWhitelistForNProvider = resourcesManagerReplacementWhitelistForNProvider;
    this.synchronizeResourcesManagerPreNProvider = synchronizeResourcesManagerPreNProvider;
    this.applicationInfoBlacklistedPackagesProvider = applicationInfoBlacklistedPackagesProvider;
    this.applicationInfoKillSwitchProvider = applicationInfoKillSwitchProvider;
    this.synchronizeWhResourcesManagerFieldsProvider = synchronizeWhResourcesManagerFieldsProvider;
    this.provideNoOpReleaseOrDestroySurfaceProvider = provideNoOpReleaseOrDestroySurfaceProvider;
    this.ignoreDrawArraysPackageListProvider = ignoreDrawArraysPackageListProvider;
    this.overrideMtkBspPropertyProvider = overrideMtkBspPropertyProvider;
    this.enableArtPatchingPackagesProvider = enableArtPatchingPackagesProvider;
    this.enableArtPatchingProvider = enableArtPatchingProvider;
    this.enableLinkerPatchingProvider = enableLinkerPatchingProvider;
    this.enableServiceSideGlErrorListProvider = enableServiceSideGlErrorListProvider;
    this.checkVertexAttribMemoryBoundaryProvider = checkVertexAttribMemoryBoundaryProvider;
    this.enableLDLibraryPathUpdateProvider = enableLDLibraryPathUpdateProvider;
    this.enableLDLibraryPathUpdateWhitelistProvider = enableLDLibraryPathUpdateWhitelistProvider;
    this.nativeFeaturesMapProvider = nativeFeaturesMapProvider;
    this.whClassLoaderFactoryProvider = whClassLoaderFactoryProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. Callers use it to obtain the
   * injector as the MembersInjector<IsolatedService> interface rather than as this concrete class.
   */
  public static MembersInjector<IsolatedService> create(
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<ActivityThreadUtil> activityThreadUtilProvider,
      Provider<IPCForwarder> ipcForwarderProvider,
      Provider<Executor> executorProvider, Provider<Object> libraryLoaderProvider,
      Provider<Object> gpuClientManagerProvider, Provider<Object> nativeLogSettingsProvider,
      Provider<Object> syscallServiceClientProvider,
      Provider<Object> debugFileDescriptorSetterProvider,
      Provider<Object> nativeFeatureControlProvider,
      Provider<SettableFuture> debugPreferencesReceiverProvider,
      Provider<SettableFuture> phenotypeBundleReceiverProvider,
      Provider<Object> linkerPatcherProvider, Provider<Object> artPatcherProvider,
      Provider<Object> systemPropertyOverrideProvider,
      Provider<SystemProperties> systemPropertiesProvider, Provider<Clock> clockProvider,
      Provider<SafePhenotypeFlag> detectHoldbackSupportProvider,
      Provider<SafePhenotypeFlag> useGMM6ForStreetviewRenderingProvider,
      Provider<SafePhenotypeFlag> clearDisallowedServicesProvider,
      Provider<SafePhenotypeFlag> synchronizeResourcesManagerNProvider,
      Provider<SafePhenotypeFlag> resourcesManagerReplacementWhitelistForNProvider,
      Provider<SafePhenotypeFlag> synchronizeResourcesManagerPreNProvider,
      Provider<SafePhenotypeFlag> applicationInfoBlacklistedPackagesProvider,
      Provider<SafePhenotypeFlag> applicationInfoKillSwitchProvider,
      Provider<SafePhenotypeFlag> synchronizeWhResourcesManagerFieldsProvider,
      Provider<SafePhenotypeFlag> provideNoOpReleaseOrDestroySurfaceProvider,
      Provider<SafePhenotypeFlag> ignoreDrawArraysPackageListProvider,
      Provider<SafePhenotypeFlag> overrideMtkBspPropertyProvider,
      Provider<SafePhenotypeFlag> enableArtPatchingPackagesProvider,
      Provider<SafePhenotypeFlag> enableArtPatchingProvider,
      Provider<SafePhenotypeFlag> enableLinkerPatchingProvider,
      Provider<SafePhenotypeFlag> enableServiceSideGlErrorListProvider,
      Provider<SafePhenotypeFlag> checkVertexAttribMemoryBoundaryProvider,
      Provider<SafePhenotypeFlag> enableLDLibraryPathUpdateProvider,
      Provider<SafePhenotypeFlag> enableLDLibraryPathUpdateWhitelistProvider,
      Provider<Object> nativeFeaturesMapProvider, Provider<Object> whClassLoaderFactoryProvider) {
    // Arguments are passed purely by position. Nineteen of them share the SafePhenotypeFlag type
    // and eleven share Object, so a swap would still compile and silently bind the wrong source.
    // For example, exchanging enableArtPatchingProvider and enableLinkerPatchingProvider would put
    // each flag into the other's field.
    return new IsolatedService_MembersInjector(reflectionUtilsProvider, activityThreadUtilProvider, ipcForwarderProvider, executorProvider, libraryLoaderProvider, gpuClientManagerProvider, nativeLogSettingsProvider, syscallServiceClientProvider, debugFileDescriptorSetterProvider, nativeFeatureControlProvider, debugPreferencesReceiverProvider, phenotypeBundleReceiverProvider, linkerPatcherProvider, artPatcherProvider, systemPropertyOverrideProvider, systemPropertiesProvider, clockProvider, detectHoldbackSupportProvider, useGMM6ForStreetviewRenderingProvider, clearDisallowedServicesProvider, synchronizeResourcesManagerNProvider, resourcesManagerReplacementWhitelistForNProvider, synchronizeResourcesManagerPreNProvider, applicationInfoBlacklistedPackagesProvider, applicationInfoKillSwitchProvider, synchronizeWhResourcesManagerFieldsProvider, provideNoOpReleaseOrDestroySurfaceProvider, ignoreDrawArraysPackageListProvider, overrideMtkBspPropertyProvider, enableArtPatchingPackagesProvider, enableArtPatchingProvider, enableLinkerPatchingProvider, enableServiceSideGlErrorListProvider, checkVertexAttribMemoryBoundaryProvider, enableLDLibraryPathUpdateProvider, enableLDLibraryPathUpdateWhitelistProvider, nativeFeaturesMapProvider, whClassLoaderFactoryProvider);
  }

  /**
   * Writes all thirty-eight fields in a fixed sequence, each as one provider read followed by one
   * assignment. If any get() throws, the fields set before it stay set and the later ones keep
   * their prior values, leaving the instance partly injected. Calling this again on the same
   * instance overwrites every field and calls each eager provider's get() again.
   */
  @Override
  public void injectMembers(IsolatedService instance) {
    // The eager reads happen here in call order. Any side effect a provider has in get() therefore
    // runs before the providers listed after it.
    injectReflectionUtils(instance, reflectionUtilsProvider.get());
    injectActivityThreadUtil(instance, activityThreadUtilProvider.get());
    injectIpcForwarder(instance, ipcForwarderProvider.get());
    injectExecutor(instance, executorProvider.get());
    // Wraps the provider instead of calling it. Under the dagger Lazy contract the value is
    // produced on the first get() of the returned handle and that same value is reused afterwards.
    injectLibraryLoader(instance, LazyProviders.<Object>lazy(libraryLoaderProvider));
    injectGpuClientManager(instance, LazyProviders.<Object>lazy(gpuClientManagerProvider));
    injectNativeLogSettings(instance, LazyProviders.<Object>lazy(nativeLogSettingsProvider));
    injectSyscallServiceClient(instance, LazyProviders.<Object>lazy(syscallServiceClientProvider));
    injectDebugFileDescriptorSetter(instance, LazyProviders.<Object>lazy(debugFileDescriptorSetterProvider));
    injectNativeFeatureControl(instance, LazyProviders.<Object>lazy(nativeFeatureControlProvider));
    // The future is taken from its provider now, during injection. Whoever completes it elsewhere
    // must be working with the same instance the provider returned here.
    injectDebugPreferencesReceiver(instance, debugPreferencesReceiverProvider.get());
    injectPhenotypeBundleReceiver(instance, phenotypeBundleReceiverProvider.get());
    injectLinkerPatcher(instance, LazyProviders.<Object>lazy(linkerPatcherProvider));
    injectArtPatcher(instance, LazyProviders.<Object>lazy(artPatcherProvider));
    injectSystemPropertyOverride(instance, LazyProviders.<Object>lazy(systemPropertyOverrideProvider));
    // The system-properties object and the clock are resolved eagerly, unlike the system-property
    // override just before them, which is lazily wrapped.
    injectSystemProperties(instance, systemPropertiesProvider.get());
    injectClock(instance, clockProvider.get());
    injectDetectHoldbackSupport(instance, detectHoldbackSupportProvider.get());
    injectUseGMM6ForStreetviewRendering(instance, useGMM6ForStreetviewRenderingProvider.get());
    injectClearDisallowedServices(instance, clearDisallowedServicesProvider.get());
    injectSynchronizeResourcesManagerN(instance, synchronizeResourcesManagerNProvider.get());
    injectResourcesManagerReplacementWhitelistForN(instance, resourcesManagerReplacementWhitelistForNProvider.get());
    injectSynchronizeResourcesManagerPreN(instance, synchronizeResourcesManagerPreNProvider.get());
    injectApplicationInfoBlacklistedPackages(instance, applicationInfoBlacklistedPackagesProvider.get());
    injectApplicationInfoKillSwitch(instance, applicationInfoKillSwitchProvider.get());
    injectSynchronizeWhResourcesManagerFields(instance, synchronizeWhResourcesManagerFieldsProvider.get());
    injectProvideNoOpReleaseOrDestroySurface(instance, provideNoOpReleaseOrDestroySurfaceProvider.get());
    injectIgnoreDrawArraysPackageList(instance, ignoreDrawArraysPackageListProvider.get());
    // Like its neighbors, this flag is stored as the flag object. Reading its value is left to
    // IsolatedService at the moment it chooses.
    injectOverrideMtkBspProperty(instance, overrideMtkBspPropertyProvider.get());
    injectEnableArtPatchingPackages(instance, enableArtPatchingPackagesProvider.get());
    injectEnableArtPatching(instance, enableArtPatchingProvider.get());
    injectEnableLinkerPatching(instance, enableLinkerPatchingProvider.get());
    injectEnableServiceSideGlErrorList(instance, enableServiceSideGlErrorListProvider.get());
    injectCheckVertexAttribMemoryBoundary(instance, checkVertexAttribMemoryBoundaryProvider.get());
    injectEnableLDLibraryPathUpdate(instance, enableLDLibraryPathUpdateProvider.get());
    injectEnableLDLibraryPathUpdateWhitelist(instance, enableLDLibraryPathUpdateWhitelistProvider.get());
    // The final two members are lazily wrapped, so resolving them, and any failure in their
    // providers, is deferred until IsolatedService first asks the handles for a value.
    injectNativeFeaturesMap(instance, LazyProviders.<Object>lazy(nativeFeaturesMapProvider));
    injectWhClassLoaderFactory(instance, LazyProviders.<Object>lazy(whClassLoaderFactoryProvider));
  }

  /**
   * Each static inject method is one plain field write with no null check or validation. These
   * methods require the target field to be accessible from this package, which holds because
   * IsolatedService lives in the same package.
   */
  public static void injectActivityThreadUtil(IsolatedService instance,
      ActivityThreadUtil activityThreadUtil) {
    instance.activityThreadUtil = activityThreadUtil;
  }

  public static void injectApplicationInfoBlacklistedPackages(IsolatedService instance,
      SafePhenotypeFlag applicationInfoBlacklistedPackages) {
    instance.applicationInfoBlacklistedPackages = applicationInfoBlacklistedPackages;
  }

  public static void injectApplicationInfoKillSwitch(IsolatedService instance,
      SafePhenotypeFlag applicationInfoKillSwitch) {
    instance.applicationInfoKillSwitch = applicationInfoKillSwitch;
  }

  /**
   * Takes a raw Lazy, so no element type is checked at this point. A mismatch between what the
   * provider produces and what IsolatedService expects would appear only when the handle's value
   * is used.
   */
  public static void injectArtPatcher(IsolatedService instance, Lazy artPatcher) {
    instance.artPatcher = artPatcher;
  }

  public static void injectCheckVertexAttribMemoryBoundary(IsolatedService instance,
      SafePhenotypeFlag checkVertexAttribMemoryBoundary) {
    instance.checkVertexAttribMemoryBoundary = checkVertexAttribMemoryBoundary;
  }

  public static void injectClearDisallowedServices(IsolatedService instance,
      SafePhenotypeFlag clearDisallowedServices) {
    instance.clearDisallowedServices = clearDisallowedServices;
  }

  public static void injectClock(IsolatedService instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectDebugFileDescriptorSetter(IsolatedService instance,
      Lazy debugFileDescriptorSetter) {
    // Stores the lazy handle itself. The object it stands for is not created by this assignment.
    instance.debugFileDescriptorSetter = debugFileDescriptorSetter;
  }

  /**
   * Stores the future reference passed in. Replacing it after other code has begun waiting on the
   * previous future leaves those waiters attached to the old instance.
   */
  public static void injectDebugPreferencesReceiver(IsolatedService instance,
      SettableFuture debugPreferencesReceiver) {
    instance.debugPreferencesReceiver = debugPreferencesReceiver;
  }

  public static void injectDetectHoldbackSupport(IsolatedService instance,
      SafePhenotypeFlag detectHoldbackSupport) {
    instance.detectHoldbackSupport = detectHoldbackSupport;
  }

  public static void injectEnableArtPatching(IsolatedService instance,
      SafePhenotypeFlag enableArtPatching) {
    instance.enableArtPatching = enableArtPatching;
  }

  public static void injectEnableArtPatchingPackages(IsolatedService instance,
      SafePhenotypeFlag enableArtPatchingPackages) {
    instance.enableArtPatchingPackages = enableArtPatchingPackages;
  }

  public static void injectEnableLDLibraryPathUpdate(IsolatedService instance,
      SafePhenotypeFlag enableLDLibraryPathUpdate) {
    instance.enableLDLibraryPathUpdate = enableLDLibraryPathUpdate;
  }

  public static void injectEnableLDLibraryPathUpdateWhitelist(IsolatedService instance,
      SafePhenotypeFlag enableLDLibraryPathUpdateWhitelist) {
    instance.enableLDLibraryPathUpdateWhitelist = enableLDLibraryPathUpdateWhitelist;
  }

  public static void injectEnableLinkerPatching(IsolatedService instance,
      SafePhenotypeFlag enableLinkerPatching) {
    instance.enableLinkerPatching = enableLinkerPatching;
  }

  public static void injectEnableServiceSideGlErrorList(IsolatedService instance,
      SafePhenotypeFlag enableServiceSideGlErrorList) {
    instance.enableServiceSideGlErrorList = enableServiceSideGlErrorList;
  }

  /**
   * Assigns whatever Executor is given, null included. The injector does not decide which thread
   * the executor uses.
   */
  public static void injectExecutor(IsolatedService instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectGpuClientManager(IsolatedService instance, Lazy gpuClientManager) {
    instance.gpuClientManager = gpuClientManager;
  }

  public static void injectIgnoreDrawArraysPackageList(IsolatedService instance,
      SafePhenotypeFlag ignoreDrawArraysPackageList) {
    instance.ignoreDrawArraysPackageList = ignoreDrawArraysPackageList;
  }

  /**
   * Like every other setter here, this writes the field unconditionally and overwrites any value
   * already present on the instance.
   */
  public static void injectIpcForwarder(IsolatedService instance, IPCForwarder ipcForwarder) {
    instance.ipcForwarder = ipcForwarder;
  }

  public static void injectLibraryLoader(IsolatedService instance, Lazy libraryLoader) {
    instance.libraryLoader = libraryLoader;
  }

  public static void injectLinkerPatcher(IsolatedService instance, Lazy linkerPatcher) {
    instance.linkerPatcher = linkerPatcher;
  }

  public static void injectNativeFeatureControl(IsolatedService instance, Lazy nativeFeatureControl) {
    instance.nativeFeatureControl = nativeFeatureControl;
  }

  public static void injectNativeFeaturesMap(IsolatedService instance, Lazy nativeFeaturesMap) {
    instance.nativeFeaturesMap = nativeFeaturesMap;
  }

  public static void injectNativeLogSettings(IsolatedService instance, Lazy nativeLogSettings) {
    instance.nativeLogSettings = nativeLogSettings;
  }

  public static void injectOverrideMtkBspProperty(IsolatedService instance,
      SafePhenotypeFlag overrideMtkBspProperty) {
    instance.overrideMtkBspProperty = overrideMtkBspProperty;
  }

  public static void injectPhenotypeBundleReceiver(IsolatedService instance,
      SettableFuture phenotypeBundleReceiver) {
    instance.phenotypeBundleReceiver = phenotypeBundleReceiver;
  }

  public static void injectProvideNoOpReleaseOrDestroySurface(IsolatedService instance,
      SafePhenotypeFlag provideNoOpReleaseOrDestroySurface) {
    instance.provideNoOpReleaseOrDestroySurface = provideNoOpReleaseOrDestroySurface;
  }

  /**
   * Can be called alone to swap a single dependency after injectMembers, since it touches no other
   * field of the instance.
   */
  public static void injectReflectionUtils(IsolatedService instance, ReflectionUtils reflectionUtils) {
    instance.reflectionUtils = reflectionUtils;
  }

  public static void injectResourcesManagerReplacementWhitelistForN(IsolatedService instance,
      SafePhenotypeFlag resourcesManagerReplacementWhitelistForN) {
    instance.resourcesManagerReplacementWhitelistForN = resourcesManagerReplacementWhitelistForN;
  }

  public static void injectSynchronizeResourcesManagerN(IsolatedService instance,
      SafePhenotypeFlag synchronizeResourcesManagerN) {
    instance.synchronizeResourcesManagerN = synchronizeResourcesManagerN;
  }

  public static void injectSynchronizeResourcesManagerPreN(IsolatedService instance,
      SafePhenotypeFlag synchronizeResourcesManagerPreN) {
    instance.synchronizeResourcesManagerPreN = synchronizeResourcesManagerPreN;
  }

  public static void injectSynchronizeWhResourcesManagerFields(IsolatedService instance,
      SafePhenotypeFlag synchronizeWhResourcesManagerFields) {
    instance.synchronizeWhResourcesManagerFields = synchronizeWhResourcesManagerFields;
  }

  public static void injectSyscallServiceClient(IsolatedService instance,
      Lazy syscallServiceClient) {
    instance.syscallServiceClient = syscallServiceClient;
  }

  public static void injectSystemProperties(IsolatedService instance,
      SystemProperties systemProperties) {
    // Stores the eagerly resolved system-properties object, separate from the lazily wrapped
    // override handled by injectSystemPropertyOverride.
    instance.systemProperties = systemProperties;
  }

  public static void injectSystemPropertyOverride(IsolatedService instance,
      Lazy systemPropertyOverride) {
    instance.systemPropertyOverride = systemPropertyOverride;
  }

  public static void injectUseGMM6ForStreetviewRendering(IsolatedService instance,
      SafePhenotypeFlag useGMM6ForStreetviewRendering) {
    instance.useGMM6ForStreetviewRendering = useGMM6ForStreetviewRendering;
  }

  public static void injectWhClassLoaderFactory(IsolatedService instance,
      Lazy whClassLoaderFactory) {
    // Last of the per-field setters, storing the lazily wrapped handle produced in injectMembers.
    // Like the others it returns nothing and performs no check.
    instance.whClassLoaderFactory = whClassLoaderFactory;
  }
}
