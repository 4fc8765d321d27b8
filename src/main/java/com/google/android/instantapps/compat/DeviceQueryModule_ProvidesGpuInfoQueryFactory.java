/*
 * Factory for the GPU information query. get() fetches a GpuInfoQuery from its provider and
 * returns it via DeviceQueryModule.providesGpuInfoQuery under the common query type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.GpuInfoQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesGpuInfoQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Asked for a query on every get(); nothing is cached here.
     */
    private final Provider<GpuInfoQuery> gpuInfoQueryProvider;

    public DeviceQueryModule_ProvidesGpuInfoQueryFactory(
            DeviceQueryModule module,
            Provider<GpuInfoQuery> gpuInfoQueryProvider) {
        this.module = module;
        this.gpuInfoQueryProvider = gpuInfoQueryProvider;
    }

  @Override
  public DevicePropertyQuery<? extends DeviceProperty> get() {
      // Provider first, then module; a null result throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          module.providesGpuInfoQuery(gpuInfoQueryProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider.
   */
  public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(DeviceQueryModule module,
          Provider<GpuInfoQuery> gpuInfoQueryProvider) {
    return new DeviceQueryModule_ProvidesGpuInfoQueryFactory(module, gpuInfoQueryProvider);
  }
}
