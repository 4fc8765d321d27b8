/*
 * Factory for the loaded apk query. Each get() obtains a LoadedApkQuery from the provider and
 * passes it through DeviceQueryModule.providesLoadedApkQuery, which returns it widened.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.LoadedApkQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesLoadedApkQueryFactory
    implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
  private final DeviceQueryModule module;
  /**
   * Called once per get(), so this factory holds no instance between calls.
   */
  private final Provider<LoadedApkQuery> loadedApkQueryProvider;

  public DeviceQueryModule_ProvidesLoadedApkQueryFactory(
      DeviceQueryModule module, Provider<LoadedApkQuery> loadedApkQueryProvider) {
    this.module = module;
    this.loadedApkQueryProvider = loadedApkQueryProvider;
  }

  @Override
  public DevicePropertyQuery<? extends DeviceProperty> get() {
    // The provided query passes through unchanged; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesLoadedApkQuery(loadedApkQueryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory lazily; no query exists until get().
   */
  public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(
      DeviceQueryModule module, Provider<LoadedApkQuery> loadedApkQueryProvider) {
    return new DeviceQueryModule_ProvidesLoadedApkQueryFactory(module, loadedApkQueryProvider);
  }
}
