/*
 * Builds IsolatedServiceFactory instances from twelve providers for Dagger. The constructor only
 * stores the providers, and nothing is resolved until get(). get() resolves ten dependencies
 * immediately and wraps the syscall service and library loader providers in DoubleCheck.lazy, so
 * those two are obtained only when the factory first uses them. Each get() call constructs a new
 * IsolatedServiceFactory, so whether one instance is shared depends on how this binding is scoped.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.ipc.ServiceManagerForwarderProxy;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.syscall.HookOffsets;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.Minidumps;
import com.google.android.instantapps.supervisor.syscall.SyscallService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class IsolatedServiceFactory_Factory implements Factory<IsolatedServiceFactory> {
  /**
   * Supplies the flag map that the created factory passes to each isolated process during
   * preparation.
   */
  private final Provider<Map<String, Object>> flagsProvider;

  private final Provider<Executor> workerThreadExecutorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GpuHost.Factory> gpuHostFactoryProvider;

  private final Provider<LoggingConfig> loggingConfigProvider;

  private final Provider<ProcessRecordManagerImpl> processRecordManagerProvider;

  private final Provider<ServiceManagerForwarderProxy> serviceManagerForwarderProxyProvider;

  /**
   * Kept as a Provider instead of being resolved, so get() can defer it through DoubleCheck.lazy;
   * libraryLoaderProvider is handled the same way.
   */
  private final Provider<SyscallService> syscallServiceProvider;

  private final Provider<LibraryLoader> libraryLoaderProvider;

  private final Provider<Minidumps> minidumpsProvider;

  private final Provider<HookOffsets> hookOffsetsProvider;

  private final Provider<Config> configProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers
   * construction of any dependency.
   */
  public IsolatedServiceFactory_Factory(
      Provider<Map<String, Object>> flagsProvider,
      Provider<Executor> workerThreadExecutorProvider,
      Provider<Context> contextProvider,
      Provider<GpuHost.Factory> gpuHostFactoryProvider,
      Provider<LoggingConfig> loggingConfigProvider,
      Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
      Provider<ServiceManagerForwarderProxy> serviceManagerForwarderProxyProvider,
      Provider<SyscallService> syscallServiceProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<Minidumps> minidumpsProvider,
      Provider<HookOffsets> hookOffsetsProvider,
      Provider<Config> configProvider) {
    this.flagsProvider = flagsProvider;
    this.workerThreadExecutorProvider = workerThreadExecutorProvider;
    this.contextProvider = contextProvider;
    this.gpuHostFactoryProvider = gpuHostFactoryProvider;
    this.loggingConfigProvider = loggingConfigProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.serviceManagerForwarderProxyProvider = serviceManagerForwarderProxyProvider;
    this.syscallServiceProvider = syscallServiceProvider;
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.minidumpsProvider = minidumpsProvider;
    this.hookOffsetsProvider = hookOffsetsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IsolatedServiceFactory get() {
    // Arguments follow the IsolatedServiceFactory constructor order exactly. DoubleCheck.lazy
    // returns a Lazy that calls its provider on the first get() and returns that same instance
    // afterwards, with thread-safe double-checked locking. A new wrapper is made on every get(),
    // so each created factory calls those two providers at most once.
    return new IsolatedServiceFactory(
        flagsProvider.get(),
        workerThreadExecutorProvider.get(),
        contextProvider.get(),
        gpuHostFactoryProvider.get(),
        loggingConfigProvider.get(),
        processRecordManagerProvider.get(),
        serviceManagerForwarderProxyProvider.get(),
        DoubleCheck.lazy(syscallServiceProvider),
        DoubleCheck.lazy(libraryLoaderProvider),
        minidumpsProvider.get(),
        hookOffsetsProvider.get(),
        configProvider.get());
  }

  /**
   * Static counterpart to the constructor that forwards all twelve providers in the same order.
   */
  public static Factory<IsolatedServiceFactory> create(
      Provider<Map<String, Object>> flagsProvider,
      Provider<Executor> workerThreadExecutorProvider,
      Provider<Context> contextProvider,
      Provider<GpuHost.Factory> gpuHostFactoryProvider,
      Provider<LoggingConfig> loggingConfigProvider,
      Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
      Provider<ServiceManagerForwarderProxy> serviceManagerForwarderProxyProvider,
      Provider<SyscallService> syscallServiceProvider,
      Provider<LibraryLoader> libraryLoaderProvider,
      Provider<Minidumps> minidumpsProvider,
      Provider<HookOffsets> hookOffsetsProvider,
      Provider<Config> configProvider) {
    return new IsolatedServiceFactory_Factory(
        flagsProvider,
        workerThreadExecutorProvider,
        contextProvider,
        gpuHostFactoryProvider,
        loggingConfigProvider,
        processRecordManagerProvider,
        serviceManagerForwarderProxyProvider,
        syscallServiceProvider,
        libraryLoaderProvider,
        minidumpsProvider,
        hookOffsetsProvider,
        configProvider);
  }
}
