/*
 * Supplies the background worker ExecutorService for Dagger by delegating to
 * CommonModule.provideBackgroundWorkerThreadExecutor.
 */
package com.google.android.instantapps.common.gms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class CommonModule_ProvideBackgroundWorkerThreadExecutorFactory implements Factory<ExecutorService> {
  private final CommonModule module;

  public CommonModule_ProvideBackgroundWorkerThreadExecutorFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // Each call runs the module method again, so nothing is cached here. The binding is not marked
    // nullable, so checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideBackgroundWorkerThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(CommonModule module) {
    return new CommonModule_ProvideBackgroundWorkerThreadExecutorFactory(module);
  }
}
