/*
 * Builds IsolatedServiceManager instances for Dagger from twelve Provider dependencies held in
 * final fields. The constructor and the static create method only store the providers, and nothing
 * is resolved until get() runs. Each get() call resolves eleven of the providers at once and
 * passes their values in a fixed order to a new IsolatedServiceManager. The SyscallService
 * provider is instead handed over wrapped in a Lazy, so its object is built only when the manager
 * first asks for it.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.syscall.SyscallService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class IsolatedServiceManager_Factory implements Factory<IsolatedServiceManager> {
  private final Provider<Executor> workerThreadExecutorProvider;

  private final Provider<IsolatedServiceFactory> isolatedServiceFactoryProvider;

  private final Provider<AppRemover> appRemoverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PackageDataManager> packageDataManagerProvider;

  private final Provider<ProcessRecordManagerImpl> processRecordManagerProvider;

  /**
   * Unlike the other providers, this one is never called in get(). It is wrapped with
   * DoubleCheck.lazy, so the SyscallService is created on first use rather than together with the
   * manager.
   */
  private final Provider<SyscallService> syscallServiceProvider;

  private final Provider<ActivityManagerProxyHandler> activityManagerProxyProvider;

  private final Provider<AppConnectionListener> appConnectionListenerProvider;

  private final Provider<AppLifeCycleListener> lifeCycleListenerProvider;

  private final Provider<InstrumentationHelper> instrumentationHelperProvider;

  private final Provider<DebugHooks> debugHooksProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency. The
   * parameter order matches the fields and create().
   */
  public IsolatedServiceManager_Factory(
      Provider<Executor> workerThreadExecutorProvider,
      Provider<IsolatedServiceFactory> isolatedServiceFactoryProvider,
      Provider<AppRemover> appRemoverProvider,
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
      Provider<SyscallService> syscallServiceProvider,
      Provider<ActivityManagerProxyHandler> activityManagerProxyProvider,
      Provider<AppConnectionListener> appConnectionListenerProvider,
      Provider<AppLifeCycleListener> lifeCycleListenerProvider,
      Provider<InstrumentationHelper> instrumentationHelperProvider,
      Provider<DebugHooks> debugHooksProvider) {
    this.workerThreadExecutorProvider = workerThreadExecutorProvider;
    this.isolatedServiceFactoryProvider = isolatedServiceFactoryProvider;
    this.appRemoverProvider = appRemoverProvider;
    this.contextProvider = contextProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.syscallServiceProvider = syscallServiceProvider;
    this.activityManagerProxyProvider = activityManagerProxyProvider;
    this.appConnectionListenerProvider = appConnectionListenerProvider;
    this.lifeCycleListenerProvider = lifeCycleListenerProvider;
    this.instrumentationHelperProvider = instrumentationHelperProvider;
    this.debugHooksProvider = debugHooksProvider;
  }

  /**
   * Returns a new IsolatedServiceManager on every call because no instance is cached here. Whether
   * the objects inside are shared depends on what each provider returns.
   */
  @Override
  public IsolatedServiceManager get() {
    // Arguments are passed by position, so their order must stay in step with
    // IsolatedServiceManager's constructor. DoubleCheck.lazy gives a Lazy that calls
    // syscallServiceProvider at most once, on its first get(), and returns the same value after
    // that. A failure from that provider therefore appears later, inside the manager, and not
    // here.
    return new IsolatedServiceManager(
        workerThreadExecutorProvider.get(),
        isolatedServiceFactoryProvider.get(),
        appRemoverProvider.get(),
        contextProvider.get(),
        packageDataManagerProvider.get(),
        processRecordManagerProvider.get(),
        DoubleCheck.lazy(syscallServiceProvider),
        activityManagerProxyProvider.get(),
        appConnectionListenerProvider.get(),
        lifeCycleListenerProvider.get(),
        instrumentationHelperProvider.get(),
        debugHooksProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these arguments. The object is returned
   * as the Factory interface, so callers need not name this class.
   */
  public static Factory<IsolatedServiceManager> create(
      Provider<Executor> workerThreadExecutorProvider,
      Provider<IsolatedServiceFactory> isolatedServiceFactoryProvider,
      Provider<AppRemover> appRemoverProvider,
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
      Provider<SyscallService> syscallServiceProvider,
      Provider<ActivityManagerProxyHandler> activityManagerProxyProvider,
      Provider<AppConnectionListener> appConnectionListenerProvider,
      Provider<AppLifeCycleListener> lifeCycleListenerProvider,
      Provider<InstrumentationHelper> instrumentationHelperProvider,
      Provider<DebugHooks> debugHooksProvider) {
    return new IsolatedServiceManager_Factory(
        workerThreadExecutorProvider,
        isolatedServiceFactoryProvider,
        appRemoverProvider,
        contextProvider,
        packageDataManagerProvider,
        processRecordManagerProvider,
        syscallServiceProvider,
        activityManagerProxyProvider,
        appConnectionListenerProvider,
        lifeCycleListenerProvider,
        instrumentationHelperProvider,
        debugHooksProvider);
  }
}
