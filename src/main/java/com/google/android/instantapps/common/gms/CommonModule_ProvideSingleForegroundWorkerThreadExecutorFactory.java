/*
 * Supplies the single foreground worker Executor from
 * CommonModule.provideSingleForegroundWorkerThreadExecutor. Unlike the other foreground Executor
 * factory, it needs no ExecutorService dependency.
 */
package com.google.android.instantapps.common.gms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory implements Factory<Executor> {
  private final CommonModule module;

  public CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // Every get() calls the module method again, and checkNotNull turns a null return into a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSingleForegroundWorkerThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(CommonModule module) {
    return new CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory(module);
  }
}
