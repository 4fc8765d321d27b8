/*
 * Factory for the query executor. Each get() calls DeviceQueryModule.providesQueryExecutorService,
 * which starts a new cached thread pool every time.
 */
package com.google.android.instantapps.compat;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceQueryModule_ProvidesQueryExecutorServiceFactory
    implements Factory<ListeningExecutorService> {

  private final DeviceQueryModule module;

  public DeviceQueryModule_ProvidesQueryExecutorServiceFactory(DeviceQueryModule module) {
    this.module = module;
  }

  @Override
  public ListeningExecutorService get() {
    // A null from the module throws NullPointerException with this message; otherwise the new
    // executor is returned without caching.
    return Preconditions.checkNotNull(
        module.providesQueryExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListeningExecutorService> create(DeviceQueryModule module) {
    return new DeviceQueryModule_ProvidesQueryExecutorServiceFactory(module);
  }
}
