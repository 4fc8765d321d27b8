/*
 * Supplies the foreground worker ExecutorService for Dagger straight from
 * CommonModule.provideForegroundWorkerThreadExecutorService, with no other dependencies.
 */
package com.google.android.instantapps.common.gms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class CommonModule_ProvideForegroundWorkerThreadExecutorServiceFactory implements Factory<ExecutorService> {
  private final CommonModule module;

  public CommonModule_ProvideForegroundWorkerThreadExecutorServiceFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // Nothing here caches the result, so every get() calls the module again. A null return throws
    // a NullPointerException from checkNotNull.
    return Preconditions.checkNotNull(module.provideForegroundWorkerThreadExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(CommonModule module) {
    return new CommonModule_ProvideForegroundWorkerThreadExecutorServiceFactory(module);
  }
}
