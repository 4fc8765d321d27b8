package com.google.android.instantapps.supervisor;

import android.os.IBinder;
import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl;
import com.google.android.instantapps.backend.whapi.WhApiClient;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SpeedBumpSignalManager;
import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNative;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNativeImpl;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNative;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNativeImpl;
import com.google.android.instantapps.supervisor.ipc.ServiceManagerForwarderProxy;
import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.ProfileDataAccessor;
import com.google.android.instantapps.supervisor.ipc.proxies.ProxyMethodHandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;
import com.google.android.instantapps.supervisor.ipc.transformer.SupervisorAppThreadProvider;
import com.google.android.instantapps.supervisor.ipc.transformer.TransformationApplicator;
import com.google.android.instantapps.supervisor.ipc.transformer.UidParamTransformer;
import com.google.android.instantapps.supervisor.logging.SupervisorLogFlushScheduler;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl;
import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.RunningProcessesListener;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Every dependency is held behind a javax.inject.Provider field, so nothing is obtained until
 * get() is called. The private constructor makes builder() the only way to create an instance.
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
  /**
   * These fields are non-final and start as null. Code that reads one before the constructor's
   * initialize calls return will see null.
   */
  private Provider<ActivityManagerProxyHandler> providesActivityManagerProxyHandlerProvider;
  private Provider<ActivityThreadUtil> providesActivityThreadUtilProvider;
  private Provider<AidlScraper> providesAidlScraperProvider;
  private Provider<AppConnectionListener> providesAppConnectionListenerProvider;
  private Provider<AppLifeCycleListener> providesAppLifeCycleListenerProvider;
  /**
   * This field and the three other RunningProcessesListener providers have the same type. Only the
   * field distinguishes them, so the compiler cannot catch two of them being swapped during
   * wiring.
   */
  private Provider<RunningProcessesListener> providesAppInstallBroadcastReceiverProvider;
  private Provider<BinderWrapperFactory> providesBatteryStatsServiceProxyFactoryProvider;
  /**
   * There are three separate Set<BinderWrapperFactory> providers plus a name-keyed map of
   * factories. They share element types, so their roles are told apart only by field name.
   */
  private Provider<Set<BinderWrapperFactory>> providesBinderWrapperFactoriesForNativeServicesFromConfigProvider;
  private Provider<Set<BinderWrapperFactory>> providesBinderWrapperFactoriesFromConfigProvider;
  private Provider<RunningProcessesListener> providesDebugServiceListenerProvider;
  private Provider<BinderWrapperFactory> providesGraphicsStatsServiceFactoryProvider;
  private Provider<RunningProcessesListener> providesGServicesChangedListenerProvider;
  private Provider<IsolatedAppForwarderFactory> providesIsolatedAppForwarderFactoryProvider;
  private Provider<ListeningExecutorService> providesListenableExecutorServiceProvider;
  private Provider<RunningProcessesListener> providesNotificationCleanupServiceListenerProvider;
  private Provider<ProcessRecordManager> providesProcessRecordManagerProvider;
  private Provider<ProfileDataAccessor> providesProfileDataAccessorProvider;
  private Provider<File> providesApplicationContextFilesDirProvider;
  private Provider<IBinder> providesServiceManagerBinderProvider;
  private Provider<SmokeTestRunner> providesSmokeTestRunnerProvider;
  private Provider<SupervisorAppThreadProvider> providesSupervisorAppThreadProvider;
  private Provider<Executor> providesUIThreadExecutorProvider;
  private Provider<Class<?>> providesUrlHandlerclassProvider;
  private Provider<Map<String, BinderWrapperFactory>> proviesNameToBinderWrapperFactoryProvider;
  private Provider<ProxyMethodHandlerFactory> proxyMethodHandlerFactoryProvider;
  private Provider<ReflectionUtils> reflectionUtilsProvider;
  private Provider<SandboxEnforcer> sandboxEnforcerProvider;
  private Provider<ServiceManagerForwarderProxy> serviceManagerForwarderProxyProvider;
  private Provider<ServiceManagerHelper> serviceManagerHelperProvider;
  private Provider<ServiceProxyHandlers> serviceProxyHandlersProvider;
  private Provider<Set<BinderWrapperFactory>> setOfBinderWrapperFactoryProvider;
  private Provider<Set<RunningProcessesListener>> setOfRunningProcessesListenerProvider;
  private Provider<SupervisorLogFlushScheduler> supervisorLogFlushSchedulerProvider;
  private Provider<SystemProperties> systemPropertiesProvider;
  private Provider<TransformationApplicator> transformationApplicatorProvider;
  private Provider<UidParamTransformer> uidParamTransformerProvider;
  private Provider<WindowProxyManager> windowProxyManagerProvider;
  /**
   * This factory is typed from IsoSupervisorComponent to SupervisorAppComponent. The field below
   * holds a wildcard ReflectionBasedFactory, which gives up that type information.
   */
  private
      Provider<ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>>
          reflectionBasedFactoryProvider;
  private Provider<ReflectionBasedFactory<?, ?>> supervisorComponentReflectionBasedFactoryProvider;
  /**
   * The module is kept as a plain reference rather than behind a Provider. Anything using it
   * directly depends on the Builder having set it.
   */
  private SupervisorAppModule supervisorAppModule;
  private Provider<TaskListClientSimpleImpl> taskListClientSimpleImplProvider;
  private Provider<ShadowClassUtility> shadowClassUtilityProvider;
  private Provider<SyscallService> syscallServiceProvider;
  /**
   * This is a raw Provider, so get() returns Object and callers must cast the result. A wrong cast
   * fails only at runtime, as a ClassCastException.
   */
  private Provider renderScriptBlurWrapperProvider;
  private Provider<WindowBufferContainer.WindowBufferContainerConverter> windowBufferContainerConverterProvider;
  private Provider<WindowBufferContainerNative> provideWindowBufferContainerNativeProvider;
  /**
   * This is also a raw Provider. Its declared sibling below, provideWhApiClientProvider, carries
   * the WhApiClient type.
   */
  private Provider whApiClientImplProvider;
  private Provider<WhApiClient> provideWhApiClientProvider;
  private Provider<WhDevManagerClientImpl> whDevManagerClientImplProvider;
  private Provider<WhApiServiceGrpc.WhApiServiceBlockingStub> provideWhApiServiceBlockingStubProvider;
  private Provider<String> provideUserAgentStringProvider;
  /**
   * This has the same SafePhenotypeFlag<Integer> type as
   * providesSettingsReminderViewsFlagProvider. A mix-up between the two would still compile.
   */
  private Provider<SafePhenotypeFlag<Integer>> provideUserTypeFlagProvider;
  private Provider<SpeedBumpSignalManager> speedBumpSignalManagerProvider;
  private Provider<WindowBufferContainerNativeImpl> windowBufferContainerNativeImplProvider;
  private Provider<SpeedbumpWithEmbeddedOptInController> speedbumpWithEmbeddedOptInControllerProvider;
  private Provider<ShadowActivityMapper> shadowActivityMapperProvider;
  private Provider<WindowContainer.WindowContainerConverter> windowContainerConverterProvider;
  private Provider<SafePhenotypeFlag<Integer>> providesSettingsReminderViewsFlagProvider;
  private Provider<WindowContainerNative> provideWindowContainerNativeProvider;
  private Provider<WindowContainerNativeImpl> windowContainerNativeImplProvider;

  /**
   * The initialize steps run in this fixed order. Keep the order, because a step that reads a
   * provider field assigned by an earlier step would see null if they were swapped.
   */
  private DaggerSupervisorAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * Each call returns a new Builder, and every component it builds gets its own set of provider
   * fields.
   */
  public static Builder builder() {
    return new Builder();
  }
}
