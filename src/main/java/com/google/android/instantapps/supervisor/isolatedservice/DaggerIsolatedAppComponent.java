/*
 * Wires the object graph for IsolatedService. The constructor runs initialize once, which turns
 * the builder's modules into Provider fields, each built from fields assigned earlier in the same
 * method. inject(service) then calls injectIsolatedService, which reads those fields and hands
 * each value, or the result of DoubleCheckProviders.a on a field, to an
 * IsolatedService_MembersInjector setter. Most flag bindings are built from
 * provideSafePhenotypeFlagFactoryProvider, which comes from the phenotype bundle futures, and most
 * native helpers are built from libraryLoaderProvider. Fifteen native feature providers are
 * collected under string keys into one map provider, which the service receives as a single
 * member.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;
import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.debug.FileDescriptorSetterModule;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule;
import com.google.android.instantapps.supervisor.ipc.base.ReflectionProxyCreator;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import unnamed.SharedPhenotypeFlagProviderTwo;
import unnamed.SharedPhenotypeFlagProviderThree;
import unnamed.ArtPatcherProvider;
import unnamed.BaseDexClassLoaderCodeInjectorFactory;
import unnamed.SharedPhenotypeFlagProviderFour;
import unnamed.BreakpadProvider;
import unnamed.BypassUnwritablePagesForHooksFeatureFactory;
import unnamed.SharedPhenotypeFlagProviderFive;
import unnamed.SharedPhenotypeFlagProviderSix;
import unnamed.SharedPhenotypeFlagProviderSeven;
import com.google.android.instantapps.common.Clock_Factory;
import unnamed.ContextProvider;
import unnamed.DebugFileDescriptorSetterProvider;
import unnamed.SharedPhenotypeFlagProviderEight;
import unnamed.DexFirstClassLoaderFactoryProvider;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideDisableShaderTranslatorFlagsFactory;
import unnamed.SharedPhenotypeFlagProviderNine;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideDumpGlCommandsCountFlagFactory;
import unnamed.SharedPhenotypeFlagProviderTen;
import unnamed.EnableAdditionalHookFunctionLoggingFeatureFactory;
import unnamed.SharedPhenotypeFlagProviderEleven;
import unnamed.SharedPhenotypeFlagProviderTwelve;
import unnamed.SharedPhenotypeFlagProviderThirteen;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideEnableDumpingGlCommandsFlagFactory;
import unnamed.SharedPhenotypeFlagProviderFourteen;
import unnamed.EnableGetErrorStatsFeatureFactory;
import unnamed.SharedPhenotypeFlagProviderFifteen;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideEnableGles3FlagsFactory;
import unnamed.SharedPhenotypeFlagProviderOne;
import unnamed.SharedPhenotypeFlagProviderSixteen;
import unnamed.SharedPhenotypeFlagProviderSeventeen;
import unnamed.SharedPhenotypeFlagProviderEighteen;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideEnableLoadSystemLibrariesFlagsFactory;
import unnamed.SharedPhenotypeFlagProviderNineteen;
import unnamed.SharedPhenotypeFlagProviderTwenty;
import unnamed.SharedPhenotypeFlagProviderTwentyOne;
import unnamed.SharedPhenotypeFlagProviderTwentyTwo;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideEnableUnwindTableDumpingFlagsFactory;
import unnamed.SharedPhenotypeFlagProviderTwentyThree;
import unnamed.FeatureControlProvider;
import unnamed.ForegroundWorkerThreadExecutorProvider;
import unnamed.ForegroundWorkerThreadExecutorServiceProvider;
import unnamed.GpuComponentsFactory;
import com.google.android.instantapps.supervisor.gpu.GpuClientCreatorNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.GpuClientManager_Factory;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectStorer_Factory;
import unnamed.SharedPhenotypeFlagProviderTwentyFour;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule_ImplementationHelperFactory;
import unnamed.LibraryLoaderProvider;
import unnamed.LinkerPatcherProvider;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideLogCallsToFilesystemSocketsFlagsFactory;
import unnamed.SharedFlagProviderY;
import unnamed.LogUserInputEventsFeatureFactory;
import unnamed.SharedFlagProviderZ;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideLoseContextOnFinishSwapFailFactory;
import unnamed.SharedFlagProviderUpperA;
import unnamed.NativeLogSettingsProvider;
import unnamed.SharedFlagProviderB;
import unnamed.SharedFlagProviderC;
import unnamed.ReflectionUtilsModule;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideRegisterAnonymousMappingsFlagsFactory;
import unnamed.SharedFlagProviderD;
import unnamed.ServiceManagerHelperProvider;
import unnamed.ServiceProxyConfigProvider;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideStripLinkerNamespaceFlagFactory;
import unnamed.SharedFlagProviderE;
import unnamed.SharedFlagProviderF;
import unnamed.SharedFlagProviderG;
import unnamed.SharedFlagProviderH;
import unnamed.SyscallServiceClientProvider;
import unnamed.SystemPropertiesHolder;
import unnamed.SystemPropertyOverrideProvider;
import unnamed.SharedFlagProviderI;
import unnamed.WhClassLoaderFactoryProvider;
import unnamed.SharedFlagProviderJ;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer_WindowBufferContainerConverter_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowContainer_WindowContainerConverter_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNativeImpl_Factory;
import unnamed.WrapReadOverBufferLimitFeatureFactory;
import unnamed.SharedFlagProviderK;
import unnamed.MapFactoryBuilder;
import unnamed.DoubleCheckProviders;
import unnamed.MapFactories;
import unnamed.SingleCheckProviders;

/**
 * Dagger component that builds the dependencies injected into {@link IsolatedService}.
 */
public final class DaggerIsolatedAppComponent implements IsolatedAppComponent {
  private final DaggerIsolatedAppComponent isolatedAppComponent = this;
  /**
   * Every binding is held as a raw Provider. The value type is known only from the cast or the
   * DoubleCheckProviders.a call where it is used in the accessors below.
   */
  private Provider provideApplicationContextProvider;
  private Provider reflectionUtilsProvider;
  private Provider serviceManagerHelperProvider;
  private Provider implementationHelperProvider;
  private Provider provideSafePhenotypeFlagFactoryProvider;
  /**
   * Read in two places: as input to the listenable-future provider, and in injectIsolatedService,
   * where its result is cast to SettableFuture and injected as the phenotype bundle receiver.
   */
  private Provider providePhenotypeBundleSettableFutureProvider;
  private Provider providePhenotypeBundleListenableFutureProvider;
  private Provider provideBlacklistedServiceNamesProvider;
  /**
   * Like the phenotype bundle future above, this is both the start of the debug preferences chain
   * and, after a SettableFuture cast, the debug preferences receiver injected into the service.
   */
  private Provider provideDebugPreferencesSettableFutureProvider;
  private Provider provideDebugPreferencesListenableFutureProvider;
  private Provider providesDebugPreferencesProvider;
  private Provider provideConfigProvider;
  private Provider provideForegroundWorkerThreadExecutorServiceProvider;
  private Provider provideForegroundWorkerThreadExecutorProvider;
  private Provider windowContainerNativeImplProvider;
  private Provider libraryLoaderProvider;
  private Provider provideWindowContainerNativeProvider;
  private Provider windowContainerConverterProvider;
  private Provider windowBufferContainerNativeImplProvider;
  private Provider provideWindowBufferContainerNativeProvider;
  private Provider windowBufferContainerConverterProvider;
  private Provider graphicsObjectStorerProvider;
  private Provider gpuClientCreatorNativeImplProvider;
  private Provider gpuClientCreatorProvider;
  private Provider gpuClientManagerProvider;
  private Provider nativeLogSettingsProvider;
  private Provider breakpadProvider;
  private Provider clockProvider;
  private Provider syscallServiceClientProvider;
  private Provider debugFileDescriptorSetterProvider;
  private Provider featureControlProvider;
  private Provider linkerPatcherProvider;
  private Provider artPatcherProvider;
  private Provider systemPropertyOverrideProvider;
  private Provider systemPropertiesProvider;
  private Provider provideDetectHoldbackSupportProvider;
  private Provider provideUseGMM6ForStreetviewRenderingProvider;
  private Provider provideClearDisallowedServicesProvider;
  private Provider provideSynchronizeResourcesManagerNProvider;
  private Provider provideWhResourcesManagerReplacementWhitelistForNProvider;
  private Provider provideSynchronizeResourcesManagerPreNProvider;
  private Provider provideApplicationInfoUpdateBlacklistedPackagesProvider;
  private Provider provideApplicationInfoUpdateKillSwitchProvider;
  private Provider provideSynchronizeWhResourcesManagerFieldsProvider;
  private Provider provideNoOpReleaseOrDestroySurfaceProvider;
  private Provider provideIgnoreDrawArraysCallProvider;
  private Provider provideOverrideMtkBspPropProvider;
  private Provider provideEnableArtPatchingPackagesProvider;
  private Provider provideEnableArtPatchingProvider;
  private Provider provideEnableLinkerPatchingProvider;
  private Provider provideEnableServiceSideGlErrorProvider;
  private Provider provideCheckVertexAttribMemoryBoundaryProvider;
  private Provider provideEnableLDLibraryPathUpdateProvider;
  private Provider provideEnableLDLibraryPathUpdateWhitelistProvider;
  /**
   * The paired fields from here through provideLogUserInputEventsProvider2 are never injected one
   * by one; they reach IsolatedService only through the native features map.
   */
  private Provider provideLogCallsToFilesystemSocketsProvider;
  private Provider provideLogCallsToFilesystemSocketsFlagsProvider;
  private Provider provideEnableLoadSystemLibrariesProvider;
  private Provider provideEnableLoadSystemLibrariesFlagsProvider;
  private Provider provideEnableUnwindTableDumpingProvider;
  private Provider provideEnableUnwindTableDumpingFlagsProvider;
  private Provider provideRegisterAnonymousMappingsProvider;
  private Provider provideRegisterAnonymousMappingsFlagsProvider;
  private Provider provideDisableShaderTranslatorProvider;
  private Provider provideDisableShaderTranslatorFlagsProvider;
  private Provider providEnableGles3Provider;
  private Provider provideEnableGles3FlagsProvider;
  private Provider provideLoseContextOnFinishSwapFailProvider;
  private Provider provideLoseContextOnFinishSwapFailProvider2;
  private Provider provideEnableDumpingGlCommandsProvider;
  private Provider provideEnableDumpingGlCommandsFlagProvider;
  private Provider provideDumpGlCommandsCountProvider;
  private Provider provideDumpGlCommandsCountFlagProvider;
  private Provider provideStripLinkerNamespaceProvider;
  private Provider provideStripLinkerNamespaceFlagProvider;
  private Provider provideEnableAdditionalHookFunctionLoggingProvider;
  private Provider provideEnableAdditionalHookFunctionLoggingProvider2;
  private Provider provideEnableGetErrorStatsProvider;
  private Provider provideEnableGetErrorStatsFlagProvider;
  private Provider provideBypassUnwritablePagesForHooksProvider;
  private Provider provideBypassUnwritablePagesForHooksProvider2;
  private Provider provideWrapReadOverBufferLimitProvider;
  private Provider provideWrapReadOverBufferLimitProvider2;
  private Provider provideLogUserInputEventsProvider;
  private Provider provideLogUserInputEventsProvider2;
  /**
   * Built by MapFactories.a from the fifteen keyed second-stage providers, and injected into the
   * service as the native features map.
   */
  private Provider nativeFeaturesMapMapOfStringAndIntegerProvider;
  private Provider baseDexClassLoaderCodeInjectorProvider;
  private Provider dexFirstClassLoaderFactoryProvider;
  private Provider provideEnableUnifiedClassLoadingProvider;
  private Provider provideEnableUnifiedClassLoadingWhitelistProvider;
  private Provider whClassLoaderFactoryProvider;

  /**
   * Package-private; reached through builder().build(), which supplies the modules in this
   * parameter order. All provider setup is delegated to initialize.
   */
  DaggerIsolatedAppComponent(
      CommonModule commonModuleParam,
      IsolatedAppModule isolatedAppModuleParam,
      ConfigModule configModuleParam,
      FileDescriptorSetterModule fileDescriptorSetterModuleParam,
      SharedPhenotypeFlagModule sharedPhenotypeFlagModuleParam,
      InstrumentationModule instrumentationModuleParam) {

    initialize(
        commonModuleParam,
        isolatedAppModuleParam,
        configModuleParam,
        fileDescriptorSetterModuleParam,
        sharedPhenotypeFlagModuleParam,
        instrumentationModuleParam);
  }

  /**
   * Assigns each Provider field exactly once. Order matters because every factory receives the
   * current value of earlier fields: moving an assignment below a line that reads its field would
   * pass null into that factory. For example, serviceManagerHelperProvider reads
   * reflectionUtilsProvider, so the ReflectionUtils line has to run first. The unchecked
   * suppression covers the raw Provider fields and factory types.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final CommonModule commonModuleParam,
      final IsolatedAppModule isolatedAppModuleParam,
      final ConfigModule configModuleParam,
      final FileDescriptorSetterModule fileDescriptorSetterModuleParam,
      final SharedPhenotypeFlagModule sharedPhenotypeFlagModuleParam,
      final InstrumentationModule instrumentationModuleParam) {
    // Comes first because serviceManagerHelperProvider, libraryLoaderProvider,
    // baseDexClassLoaderCodeInjectorProvider and the accessors activityThreadUtil, iPCForwarder
    // and reflectionProxyCreator all read this field.
    this.reflectionUtilsProvider = DoubleCheckProviders.b(ReflectionUtilsModule.reflectionUtilsProvider);
    this.serviceManagerHelperProvider =
        SingleCheckProviders.a(
            ServiceManagerHelperProvider.of(
                reflectionUtilsProvider));
    // Only reflectionProxyCreator() reads this provider, casting its result to
    // InstrumentationHelper.
    this.implementationHelperProvider =
        DoubleCheckProviders.b(InstrumentationModule_ImplementationHelperFactory.create(instrumentationModuleParam));
    // Debug preferences come from a three-step chain: a settable future, a listenable future built
    // over it, and then the preferences built over that. The same isolated app module instance
    // goes to all three factories, and each step must be assigned before the next one reads it.
    this.provideDebugPreferencesSettableFutureProvider =
        DoubleCheckProviders.b(
            IsolatedAppModule_ProvideDebugPreferencesSettableFutureFactory.create(
                isolatedAppModuleParam));
    this.provideDebugPreferencesListenableFutureProvider =
        DoubleCheckProviders.b(
            IsolatedAppModule_ProvideDebugPreferencesListenableFutureFactory.create(
                isolatedAppModuleParam,
                provideDebugPreferencesSettableFutureProvider));
    this.providesDebugPreferencesProvider =
        DoubleCheckProviders.b(
            IsolatedAppModule_ProvidesDebugPreferencesFactory.create(
                isolatedAppModuleParam,
                provideDebugPreferencesListenableFutureProvider));
    // The phenotype bundle uses the same three-step shape. Its settable future feeds a listenable
    // future, which in turn feeds the SafePhenotypeFlag factory provider that every flag binding
    // below depends on.
    this.providePhenotypeBundleSettableFutureProvider =
        DoubleCheckProviders.b(
            IsolatedAppModule_ProvidePhenotypeBundleSettableFutureFactory.create(
                isolatedAppModuleParam));
    this.providePhenotypeBundleListenableFutureProvider =
        DoubleCheckProviders.b(
            IsolatedAppModule_ProvidePhenotypeBundleListenableFutureFactory.create(
                isolatedAppModuleParam,
                providePhenotypeBundleSettableFutureProvider));
    // Must be assigned before provideBlacklistedServiceNamesProvider and every flag provider
    // further down, since each of them takes this field as its only argument.
    this.provideSafePhenotypeFlagFactoryProvider =
        DoubleCheckProviders.b(
            IsolatedAppModule_ProvideSafePhenotypeFlagFactoryFactory.create(
                isolatedAppModuleParam,
                providePhenotypeBundleListenableFutureProvider));
    // Blacklisted service names join the config module and debug preferences in the config
    // provider. iPCForwarder() later passes that config provider, through DoubleCheckProviders.a,
    // to IPCForwarder.
    this.provideBlacklistedServiceNamesProvider =
        SingleCheckProviders.a(
            SharedPhenotypeFlagProviderFour.create(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideConfigProvider =
        DoubleCheckProviders.b(
            ServiceProxyConfigProvider.create(
                configModuleParam,
                providesDebugPreferencesProvider,
                provideBlacklistedServiceNamesProvider));
    // The executor provider is built over this executor-service provider, and
    // injectIsolatedService casts the executor's result to Executor for the service.
    this.provideForegroundWorkerThreadExecutorServiceProvider =
        DoubleCheckProviders.b(ForegroundWorkerThreadExecutorServiceProvider.create());
    this.provideForegroundWorkerThreadExecutorProvider =
        DoubleCheckProviders.b(ForegroundWorkerThreadExecutorProvider.create(
            provideForegroundWorkerThreadExecutorServiceProvider));
    // The application context comes straight from the common module, and only
    // libraryLoaderProvider reads it.
    this.provideApplicationContextProvider = ContextProvider.create(commonModuleParam);
    // The library loader feeds the window and buffer native impls, the GPU client creator native
    // impl, native log settings, breakpad, the syscall client, feature control, and the linker,
    // ART and system property patchers. It must therefore be assigned before all of them, and it
    // is also injected into the service directly.
    this.libraryLoaderProvider =
        DoubleCheckProviders.b(
            LibraryLoaderProvider.create(
                reflectionUtilsProvider, provideApplicationContextProvider));
    // Window and window-buffer containers follow the same chain: a native impl from the library
    // loader, wrapped again by DoubleCheckProviders.b, then a converter over the wrapped provider.
    // Both converters feed graphicsObjectStorerProvider.
    this.windowContainerNativeImplProvider =
        SingleCheckProviders.a(WindowContainerNativeImpl_Factory.create(libraryLoaderProvider));
    this.provideWindowContainerNativeProvider =
        DoubleCheckProviders.b(windowContainerNativeImplProvider);
    this.windowContainerConverterProvider =
        WindowContainer_WindowContainerConverter_Factory.create(provideWindowContainerNativeProvider);
    this.windowBufferContainerNativeImplProvider =
        SingleCheckProviders.a(WindowBufferContainerNativeImpl_Factory.create(libraryLoaderProvider));
    this.provideWindowBufferContainerNativeProvider =
        DoubleCheckProviders.b(windowBufferContainerNativeImplProvider);
    this.windowBufferContainerConverterProvider =
        WindowBufferContainer_WindowBufferContainerConverter_Factory.create(provideWindowBufferContainerNativeProvider);
    // The graphics object storer takes both container converters. It is then read by both
    // gpuClientCreatorProvider and gpuClientManagerProvider, so it has to sit between the
    // container chains and the GPU providers.
    this.graphicsObjectStorerProvider =
        DoubleCheckProviders.b(
            new GraphicsObjectStorer_Factory(
                windowContainerConverterProvider, windowBufferContainerConverterProvider));
    // The native creator needs only the library loader; the combined creator built next adds the
    // graphics object storer.
    this.gpuClientCreatorNativeImplProvider =
        DoubleCheckProviders.b(new GpuClientCreatorNativeImpl_Factory(libraryLoaderProvider));
    this.gpuClientCreatorProvider =
        DoubleCheckProviders.b(
            new GpuComponentsFactory(
                gpuClientCreatorNativeImplProvider, graphicsObjectStorerProvider));
    // The manager is built from the storer and the creator. Only this end of the GPU chain is
    // injected into IsolatedService; the creator and storer reach it only through the manager.
    this.gpuClientManagerProvider =
        DoubleCheckProviders.b(
            new GpuClientManager_Factory(graphicsObjectStorerProvider, gpuClientCreatorProvider));
    this.nativeLogSettingsProvider =
        SingleCheckProviders.a(NativeLogSettingsProvider.create(libraryLoaderProvider));
    // Breakpad is read only by the syscall service client provider below, which combines it with
    // the library loader and the clock.
    this.breakpadProvider = BreakpadProvider.create(libraryLoaderProvider);
    // The clock provider has two readers: the syscall client provider, and injectIsolatedService,
    // which casts its result to Clock.
    this.clockProvider = SingleCheckProviders.a(Clock_Factory.create());
    this.syscallServiceClientProvider =
        SingleCheckProviders.a(
            new SyscallServiceClientProvider(
                libraryLoaderProvider, breakpadProvider, clockProvider));
    this.debugFileDescriptorSetterProvider =
        DoubleCheckProviders.b(new DebugFileDescriptorSetterProvider());
    this.featureControlProvider =
        SingleCheckProviders.a(FeatureControlProvider.create(libraryLoaderProvider));
    this.linkerPatcherProvider = DoubleCheckProviders.b(new LinkerPatcherProvider(libraryLoaderProvider));
    this.artPatcherProvider = DoubleCheckProviders.b(new ArtPatcherProvider(libraryLoaderProvider));
    this.systemPropertyOverrideProvider =
        DoubleCheckProviders.b(new SystemPropertyOverrideProvider(libraryLoaderProvider));
    // System properties come from the static SystemPropertiesHolder.SYSTEM_PROPERTIES. The same
    // provider is injected into the service as SystemProperties and also feeds
    // whClassLoaderFactoryProvider.
    this.systemPropertiesProvider =
        SingleCheckProviders.a(SystemPropertiesHolder.SYSTEM_PROPERTIES);
    // From here to provideEnableLDLibraryPathUpdateWhitelistProvider, each flag provider takes
    // only the SafePhenotypeFlag factory provider. injectIsolatedService casts each result to
    // SafePhenotypeFlag and injects it directly, without a second stage.
    this.provideDetectHoldbackSupportProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderEight(provideSafePhenotypeFlagFactoryProvider));
    this.provideUseGMM6ForStreetviewRenderingProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderI(provideSafePhenotypeFlagFactoryProvider));
    this.provideClearDisallowedServicesProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderSeven(provideSafePhenotypeFlagFactoryProvider));
    this.provideSynchronizeResourcesManagerNProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderF(provideSafePhenotypeFlagFactoryProvider));
    this.provideWhResourcesManagerReplacementWhitelistForNProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderJ(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideSynchronizeResourcesManagerPreNProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderG(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideApplicationInfoUpdateBlacklistedPackagesProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderTwo(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideApplicationInfoUpdateKillSwitchProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderThree(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideSynchronizeWhResourcesManagerFieldsProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderH(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideNoOpReleaseOrDestroySurfaceProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderB(provideSafePhenotypeFlagFactoryProvider));
    this.provideIgnoreDrawArraysCallProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderTwentyFour(provideSafePhenotypeFlagFactoryProvider));
    this.provideOverrideMtkBspPropProvider =
        DoubleCheckProviders.b(
            new SharedFlagProviderC(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableArtPatchingPackagesProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderThirteen(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableArtPatchingProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderTwelve(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableLinkerPatchingProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderEighteen(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableServiceSideGlErrorProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderTwenty(provideSafePhenotypeFlagFactoryProvider));
    this.provideCheckVertexAttribMemoryBoundaryProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderSix(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableLDLibraryPathUpdateProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderSixteen(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableLDLibraryPathUpdateWhitelistProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderSeventeen(
                provideSafePhenotypeFlagFactoryProvider));
    // Native feature flags use a two-stage pattern. The first provider is built from the
    // SafePhenotypeFlag factory and wrapped with DoubleCheckProviders.b. The second, built by a
    // feature factory over the first and left unwrapped, is the one registered in the native
    // features map. Each first stage must be assigned before its second stage reads it.
    this.provideLogCallsToFilesystemSocketsProvider =
        DoubleCheckProviders.b(
            SharedFlagProviderY.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideLogCallsToFilesystemSocketsFlagsProvider =
        NativeFeaturesModule_ProvideLogCallsToFilesystemSocketsFlagsFactory.create(provideLogCallsToFilesystemSocketsProvider);
    this.provideEnableLoadSystemLibrariesProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderNineteen.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableLoadSystemLibrariesFlagsProvider =
        NativeFeaturesModule_ProvideEnableLoadSystemLibrariesFlagsFactory.create(provideEnableLoadSystemLibrariesProvider);
    this.provideEnableUnwindTableDumpingProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderTwentyThree.create(provideSafePhenotypeFlagFactoryProvider));
    // This second stage also receives providesDebugPreferencesProvider next to its flag provider.
    // RegisterAnonymousMappings below is the only other pair built this way.
    this.provideEnableUnwindTableDumpingFlagsProvider =
        NativeFeaturesModule_ProvideEnableUnwindTableDumpingFlagsFactory.create(
            providesDebugPreferencesProvider, provideEnableUnwindTableDumpingProvider);
    this.provideRegisterAnonymousMappingsProvider =
        DoubleCheckProviders.b(
            SharedFlagProviderD.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideRegisterAnonymousMappingsFlagsProvider =
        NativeFeaturesModule_ProvideRegisterAnonymousMappingsFlagsFactory.create(
            providesDebugPreferencesProvider, provideRegisterAnonymousMappingsProvider);
    this.provideDisableShaderTranslatorProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderNine.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideDisableShaderTranslatorFlagsProvider =
        NativeFeaturesModule_ProvideDisableShaderTranslatorFlagsFactory.create(provideDisableShaderTranslatorProvider);
    this.providEnableGles3Provider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderOne.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableGles3FlagsProvider =
        NativeFeaturesModule_ProvideEnableGles3FlagsFactory.create(providEnableGles3Provider);
    this.provideLoseContextOnFinishSwapFailProvider =
        DoubleCheckProviders.b(
            SharedFlagProviderUpperA.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideLoseContextOnFinishSwapFailProvider2 =
        NativeFeaturesModule_ProvideLoseContextOnFinishSwapFailFactory.create(provideLoseContextOnFinishSwapFailProvider);
    this.provideEnableDumpingGlCommandsProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderFourteen.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableDumpingGlCommandsFlagProvider =
        NativeFeaturesModule_ProvideEnableDumpingGlCommandsFlagFactory.create(provideEnableDumpingGlCommandsProvider);
    this.provideDumpGlCommandsCountProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderTen.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideDumpGlCommandsCountFlagProvider =
        NativeFeaturesModule_ProvideDumpGlCommandsCountFlagFactory.create(provideDumpGlCommandsCountProvider);
    this.provideStripLinkerNamespaceProvider =
        DoubleCheckProviders.b(
            SharedFlagProviderE.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideStripLinkerNamespaceFlagProvider =
        NativeFeaturesModule_ProvideStripLinkerNamespaceFlagFactory.create(provideStripLinkerNamespaceProvider);
    this.provideEnableAdditionalHookFunctionLoggingProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderEleven.create(
                provideSafePhenotypeFlagFactoryProvider));
    // The last five pairs take their second stage from feature factory classes outside
    // NativeFeaturesModule, but they are wired and registered the same way as the pairs above.
    this.provideEnableAdditionalHookFunctionLoggingProvider2 =
        EnableAdditionalHookFunctionLoggingFeatureFactory.create(
            provideEnableAdditionalHookFunctionLoggingProvider);
    this.provideEnableGetErrorStatsProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderFifteen.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableGetErrorStatsFlagProvider =
        EnableGetErrorStatsFeatureFactory.create(provideEnableGetErrorStatsProvider);
    this.provideBypassUnwritablePagesForHooksProvider =
        DoubleCheckProviders.b(
            SharedPhenotypeFlagProviderFive.create(
                provideSafePhenotypeFlagFactoryProvider));
    this.provideBypassUnwritablePagesForHooksProvider2 =
        BypassUnwritablePagesForHooksFeatureFactory.create(
            provideBypassUnwritablePagesForHooksProvider);
    this.provideWrapReadOverBufferLimitProvider =
        DoubleCheckProviders.b(
            SharedFlagProviderK.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideWrapReadOverBufferLimitProvider2 =
        WrapReadOverBufferLimitFeatureFactory.create(provideWrapReadOverBufferLimitProvider);
    this.provideLogUserInputEventsProvider =
        DoubleCheckProviders.b(
            SharedFlagProviderZ.create(provideSafePhenotypeFlagFactoryProvider));
    this.provideLogUserInputEventsProvider2 =
        LogUserInputEventsFeatureFactory.create(provideLogUserInputEventsProvider);
    // Fifteen keys are added below, one per native feature pair declared above. Each key maps to
    // the second stage of its pair, and the filled builder goes to MapFactories.a and is not used
    // afterwards.
    MapFactoryBuilder nativeFeaturesMapBuilder = new MapFactoryBuilder(15);
    nativeFeaturesMapBuilder.a(
        "LogCallsToFilesystemSockets", provideLogCallsToFilesystemSocketsFlagsProvider);
    nativeFeaturesMapBuilder.a(
        "EnableLoadSystemLibraries", provideEnableLoadSystemLibrariesFlagsProvider);
    nativeFeaturesMapBuilder.a(
        "EnableUnwindTableDumping", provideEnableUnwindTableDumpingFlagsProvider);
    nativeFeaturesMapBuilder.a(
        "RegisterAnonymousMappings", provideRegisterAnonymousMappingsFlagsProvider);
    nativeFeaturesMapBuilder.a(
        "DisableShaderTranslator", provideDisableShaderTranslatorFlagsProvider);
    nativeFeaturesMapBuilder.a("EnableGles3", provideEnableGles3FlagsProvider);
    nativeFeaturesMapBuilder.a(
        "LoseContextOnFinishSwapFail", provideLoseContextOnFinishSwapFailProvider2);
    nativeFeaturesMapBuilder.a(
        "EnableDumpingGlCommands", provideEnableDumpingGlCommandsFlagProvider);
    nativeFeaturesMapBuilder.a("DumpGlCommandsCount", provideDumpGlCommandsCountFlagProvider);
    nativeFeaturesMapBuilder.a("StripLinkerNamespace", provideStripLinkerNamespaceFlagProvider);
    nativeFeaturesMapBuilder.a(
        "EnableAdditionalHookFunctionLogging",
        provideEnableAdditionalHookFunctionLoggingProvider2);
    nativeFeaturesMapBuilder.a("EnableGetErrorStats", provideEnableGetErrorStatsFlagProvider);
    nativeFeaturesMapBuilder.a(
        "BypassUnwritablePagesForHooks",
        provideBypassUnwritablePagesForHooksProvider2);
    nativeFeaturesMapBuilder.a("WrapReadOverBufferLimit", provideWrapReadOverBufferLimitProvider2);
    nativeFeaturesMapBuilder.a("LogUserInputEvents", provideLogUserInputEventsProvider2);
    this.nativeFeaturesMapMapOfStringAndIntegerProvider = MapFactories.a(nativeFeaturesMapBuilder);
    // The code injector factory is built directly over the ReflectionUtils provider. Like
    // dexFirstClassLoaderFactoryProvider and the two unified class loading flag providers, its
    // only reader is whClassLoaderFactoryProvider.
    this.baseDexClassLoaderCodeInjectorProvider =
        new BaseDexClassLoaderCodeInjectorFactory(reflectionUtilsProvider);
    this.dexFirstClassLoaderFactoryProvider =
        DoubleCheckProviders.b(DexFirstClassLoaderFactoryProvider.INSTANCE);
    this.provideEnableUnifiedClassLoadingProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderTwentyOne(provideSafePhenotypeFlagFactoryProvider));
    this.provideEnableUnifiedClassLoadingWhitelistProvider =
        DoubleCheckProviders.b(
            new SharedPhenotypeFlagProviderTwentyTwo(
                provideSafePhenotypeFlagFactoryProvider));
    // Assigned last because it reads five fields set above. Its result is injected into the
    // service through DoubleCheckProviders.a at the end of injectIsolatedService.
    this.whClassLoaderFactoryProvider =
        new WhClassLoaderFactoryProvider(
            systemPropertiesProvider,
            baseDexClassLoaderCodeInjectorProvider,
            dexFirstClassLoaderFactoryProvider,
            provideEnableUnifiedClassLoadingProvider,
            provideEnableUnifiedClassLoadingWhitelistProvider);
  }

  /**
   * Creates a new ActivityThreadUtil on every call from the current reflectionUtilsProvider
   * result, so each injected service gets its own instance.
   */
  private ActivityThreadUtil activityThreadUtil() {
    return new ActivityThreadUtil((ReflectionUtils) reflectionUtilsProvider.get());
  }

  /**
   * Public entry point. Set commonModule and configModule on the returned builder before calling
   * build(), because build() supplies defaults only for the other four modules.
   */
  public static DaggerIsolatedAppComponent$Builder builder() {
    return new DaggerIsolatedAppComponent$Builder();
  }

  /**
   * Also creates a new IPCForwarder per call, taking a new ReflectionProxyCreator from
   * reflectionProxyCreator(). The config is passed as the result of DoubleCheckProviders.a on
   * provideConfigProvider, not as a direct get() value.
   */
  private IPCForwarder iPCForwarder() {
    return new IPCForwarder(
        (ServiceManagerHelper) serviceManagerHelperProvider.get(),
        (ReflectionUtils) reflectionUtilsProvider.get(),
        reflectionProxyCreator(),
        DoubleCheckProviders.a(provideConfigProvider));
  }

  /**
   * Fills the service's members one after another and returns the same instance it was given.
   * Values taken with get() and a cast are resolved during this call, so a provider whose result
   * does not match the cast type throws ClassCastException here rather than in initialize. Members
   * taken through DoubleCheckProviders.a receive that call's result instead.
   */
  private IsolatedService injectIsolatedService(IsolatedService instance) {
    IsolatedService_MembersInjector.injectReflectionUtils(
        instance, (ReflectionUtils) reflectionUtilsProvider.get());
    IsolatedService_MembersInjector.injectActivityThreadUtil(instance, activityThreadUtil());
    IsolatedService_MembersInjector.injectIpcForwarder(instance, iPCForwarder());
    IsolatedService_MembersInjector.injectExecutor(
        instance, (Executor) provideForegroundWorkerThreadExecutorProvider.get());
    IsolatedService_MembersInjector.injectLibraryLoader(
        instance, DoubleCheckProviders.a(libraryLoaderProvider));
    IsolatedService_MembersInjector.injectGpuClientManager(
        instance, DoubleCheckProviders.a(gpuClientManagerProvider));
    IsolatedService_MembersInjector.injectNativeLogSettings(
        instance, DoubleCheckProviders.a(nativeLogSettingsProvider));
    IsolatedService_MembersInjector.injectSyscallServiceClient(
        instance, DoubleCheckProviders.a(syscallServiceClientProvider));
    IsolatedService_MembersInjector.injectDebugFileDescriptorSetter(
        instance, DoubleCheckProviders.a(debugFileDescriptorSetterProvider));
    IsolatedService_MembersInjector.injectNativeFeatureControl(
        instance, DoubleCheckProviders.a(featureControlProvider));
    // The receivers are the settable futures themselves, read from the same provider fields that
    // the listenable-future providers were built over in initialize.
    IsolatedService_MembersInjector.injectDebugPreferencesReceiver(
        instance, (SettableFuture) provideDebugPreferencesSettableFutureProvider.get());
    IsolatedService_MembersInjector.injectPhenotypeBundleReceiver(
        instance, (SettableFuture) providePhenotypeBundleSettableFutureProvider.get());
    IsolatedService_MembersInjector.injectLinkerPatcher(
        instance, DoubleCheckProviders.a(linkerPatcherProvider));
    IsolatedService_MembersInjector.injectArtPatcher(
        instance, DoubleCheckProviders.a(artPatcherProvider));
    IsolatedService_MembersInjector.injectSystemPropertyOverride(
        instance, DoubleCheckProviders.a(systemPropertyOverrideProvider));
    IsolatedService_MembersInjector.injectSystemProperties(
        instance, (SystemProperties) systemPropertiesProvider.get());
    IsolatedService_MembersInjector.injectClock(instance, (Clock) clockProvider.get());
    // The SafePhenotypeFlag members from here on come from the single-stage flag providers; the
    // two-stage native feature flags arrive only inside the map injected near the end.
    IsolatedService_MembersInjector.injectDetectHoldbackSupport(
        instance, (SafePhenotypeFlag) provideDetectHoldbackSupportProvider.get());
    IsolatedService_MembersInjector.injectUseGMM6ForStreetviewRendering(
        instance, (SafePhenotypeFlag) provideUseGMM6ForStreetviewRenderingProvider.get());
    IsolatedService_MembersInjector.injectClearDisallowedServices(
        instance, (SafePhenotypeFlag) provideClearDisallowedServicesProvider.get());
    IsolatedService_MembersInjector.injectSynchronizeResourcesManagerN(
        instance, (SafePhenotypeFlag) provideSynchronizeResourcesManagerNProvider.get());
    IsolatedService_MembersInjector.injectResourcesManagerReplacementWhitelistForN(
        instance,
        (SafePhenotypeFlag) provideWhResourcesManagerReplacementWhitelistForNProvider.get());
    IsolatedService_MembersInjector.injectSynchronizeResourcesManagerPreN(
        instance, (SafePhenotypeFlag) provideSynchronizeResourcesManagerPreNProvider.get());
    IsolatedService_MembersInjector.injectApplicationInfoBlacklistedPackages(
        instance,
        (SafePhenotypeFlag) provideApplicationInfoUpdateBlacklistedPackagesProvider.get());
    IsolatedService_MembersInjector.injectApplicationInfoKillSwitch(
        instance, (SafePhenotypeFlag) provideApplicationInfoUpdateKillSwitchProvider.get());
    IsolatedService_MembersInjector.injectSynchronizeWhResourcesManagerFields(
        instance, (SafePhenotypeFlag) provideSynchronizeWhResourcesManagerFieldsProvider.get());
    IsolatedService_MembersInjector.injectProvideNoOpReleaseOrDestroySurface(
        instance, (SafePhenotypeFlag) provideNoOpReleaseOrDestroySurfaceProvider.get());
    IsolatedService_MembersInjector.injectIgnoreDrawArraysPackageList(
        instance, (SafePhenotypeFlag) provideIgnoreDrawArraysCallProvider.get());
    IsolatedService_MembersInjector.injectOverrideMtkBspProperty(
        instance, (SafePhenotypeFlag) provideOverrideMtkBspPropProvider.get());
    IsolatedService_MembersInjector.injectEnableArtPatchingPackages(
        instance, (SafePhenotypeFlag) provideEnableArtPatchingPackagesProvider.get());
    IsolatedService_MembersInjector.injectEnableArtPatching(
        instance, (SafePhenotypeFlag) provideEnableArtPatchingProvider.get());
    IsolatedService_MembersInjector.injectEnableLinkerPatching(
        instance, (SafePhenotypeFlag) provideEnableLinkerPatchingProvider.get());
    IsolatedService_MembersInjector.injectEnableServiceSideGlErrorList(
        instance, (SafePhenotypeFlag) provideEnableServiceSideGlErrorProvider.get());
    IsolatedService_MembersInjector.injectCheckVertexAttribMemoryBoundary(
        instance, (SafePhenotypeFlag) provideCheckVertexAttribMemoryBoundaryProvider.get());
    IsolatedService_MembersInjector.injectEnableLDLibraryPathUpdate(
        instance, (SafePhenotypeFlag) provideEnableLDLibraryPathUpdateProvider.get());
    IsolatedService_MembersInjector.injectEnableLDLibraryPathUpdateWhitelist(
        instance, (SafePhenotypeFlag) provideEnableLDLibraryPathUpdateWhitelistProvider.get());
    // Each of the fifteen native feature values reaches the service only through this one map
    // member.
    IsolatedService_MembersInjector.injectNativeFeaturesMap(
        instance, DoubleCheckProviders.a(nativeFeaturesMapMapOfStringAndIntegerProvider));
    IsolatedService_MembersInjector.injectWhClassLoaderFactory(
        instance, DoubleCheckProviders.a(whClassLoaderFactoryProvider));
    return instance;
  }

  /**
   * Creates a new ReflectionProxyCreator per call, pairing the ReflectionUtils result with the
   * InstrumentationHelper from implementationHelperProvider, which has no other reader.
   */
  private ReflectionProxyCreator reflectionProxyCreator() {
    return new ReflectionProxyCreator(
        (ReflectionUtils) reflectionUtilsProvider.get(),
        (InstrumentationHelper) implementationHelperProvider.get());
  }

  /**
   * Delegates to injectIsolatedService and ignores the returned instance, because the service
   * passed in is the object that was filled.
   */
  @Override
  public void inject(IsolatedService service) {
    injectIsolatedService(service);
  }

}
