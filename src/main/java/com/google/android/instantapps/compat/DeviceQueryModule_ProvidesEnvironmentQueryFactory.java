/*
 * Factory for the environment query. get() pulls an EnvironmentQuery from its provider and passes
 * it through DeviceQueryModule.providesEnvironmentQuery, returning it under the common query type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.EnvironmentQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesEnvironmentQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Read on every get(), with no caching in this class.
     */
    private final Provider<EnvironmentQuery> environmentQueryProvider;

    public DeviceQueryModule_ProvidesEnvironmentQueryFactory(
            DeviceQueryModule module,
            Provider<EnvironmentQuery> environmentQueryProvider) {
        this.module = module;
        this.environmentQueryProvider = environmentQueryProvider;
    }

  @Override
  public DevicePropertyQuery<? extends DeviceProperty> get() {
      // Null coming back from the module throws NullPointerException with this message; otherwise
      // the provided instance is returned.
      return Preconditions.checkNotNull(
          module.providesEnvironmentQuery(environmentQueryProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Just wires the module and provider into a new factory.
   */
  public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(
      DeviceQueryModule module, Provider<EnvironmentQuery> environmentQueryProvider) {
    return new DeviceQueryModule_ProvidesEnvironmentQueryFactory(module, environmentQueryProvider);
  }
}
