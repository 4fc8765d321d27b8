/*
 * Produces an Executor on demand by calling provideExecutor on the held module and passing the
 * result through a not-null check with a fixed message; create and the constructor only store the
 * module.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import java.util.concurrent.Executor;

import unnamed.Factory;
import unnamed.Preconditions;

public final class IsolatedAppModule_ProvideExecutorFactory implements Factory {

  public final IsolatedAppModule module;

  public IsolatedAppModule_ProvideExecutorFactory(IsolatedAppModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // Each call asks the module again, so this class keeps no Executor of its own.
    return proxyProvideExecutor(module);
  }

  public static IsolatedAppModule_ProvideExecutorFactory create(IsolatedAppModule module) {
    return new IsolatedAppModule_ProvideExecutorFactory(module);
  }

  public static Executor proxyProvideExecutor(IsolatedAppModule instance) {
    return (Executor) Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
