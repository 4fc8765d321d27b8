/*
 * Supplies the foreground worker Executor for Dagger. It passes an ExecutorService from the
 * injected provider to CommonModule.provideForegroundWorkerThreadExecutor.
 */
package com.google.android.instantapps.common.gms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommonModule_ProvideForegroundWorkerThreadExecutorFactory implements Factory<Executor> {
  private final CommonModule module;

  /**
   * The ExecutorService dependency, read on each get() rather than when the factory is built.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  public CommonModule_ProvideForegroundWorkerThreadExecutorFactory(CommonModule module,
      Provider<ExecutorService> executorServiceProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public Executor get() {
    // The provider is read first, and then the module builds the Executor from its result. A null
    // return from the module fails checkNotNull with a NullPointerException.
    return Preconditions.checkNotNull(module.provideForegroundWorkerThreadExecutor(executorServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(CommonModule module,
      Provider<ExecutorService> executorServiceProvider) {
    return new CommonModule_ProvideForegroundWorkerThreadExecutorFactory(module, executorServiceProvider);
  }
}
