/*
 * Supplies a Guava ListeningExecutorService for Dagger by passing an ExecutorService from the
 * injected provider to CommonModule.providesListenableExecutorService.
 */
package com.google.android.instantapps.common.gms;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommonModule_ProvidesListenableExecutorServiceFactory implements Factory<ListeningExecutorService> {
  private final CommonModule module;

  /**
   * The ExecutorService to be adapted. Which executor it yields depends on the provider handed to
   * create or to the constructor.
   */
  private final Provider<ExecutorService> executorServiceProvider;

  public CommonModule_ProvidesListenableExecutorServiceFactory(CommonModule module,
      Provider<ExecutorService> executorServiceProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public ListeningExecutorService get() {
    // Reads the provider, then has the module wrap that ExecutorService as a
    // ListeningExecutorService. If the module returns null, a NullPointerException is thrown with
    // this message.
    return Preconditions.checkNotNull(module.providesListenableExecutorService(executorServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListeningExecutorService> create(CommonModule module,
      Provider<ExecutorService> executorServiceProvider) {
    return new CommonModule_ProvidesListenableExecutorServiceFactory(module, executorServiceProvider);
  }
}
