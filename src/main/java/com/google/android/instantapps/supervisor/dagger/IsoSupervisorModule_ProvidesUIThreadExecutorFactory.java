/*
 * Returns the module's main-thread Executor on every get(), with no caching here.
 */
package com.google.android.instantapps.supervisor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class IsoSupervisorModule_ProvidesUIThreadExecutorFactory implements Factory<Executor> {
  private final IsoSupervisorModule module;

  public IsoSupervisorModule_ProvidesUIThreadExecutorFactory(IsoSupervisorModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // Each call reaches the module, which builds a new Handler, so the returned Executors are
    // distinct objects that all post to the main Looper.
    return Preconditions.checkNotNull(module.providesUIThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(IsoSupervisorModule module) {
    return new IsoSupervisorModule_ProvidesUIThreadExecutorFactory(module);
  }
}
