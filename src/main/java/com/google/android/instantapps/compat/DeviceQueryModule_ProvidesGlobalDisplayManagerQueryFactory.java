/*
 * Factory for the global display manager query. Each get() takes a GlobalDisplayManagerQuery from
 * the provider and returns it through DeviceQueryModule.providesGlobalDisplayManagerQuery as a
 * DevicePropertyQuery of the shared wildcard type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.GlobalDisplayManagerQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesGlobalDisplayManagerQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Consulted on each get(); this factory never keeps the instance.
     */
    private final Provider<GlobalDisplayManagerQuery> globalDisplayManagerQueryProvider;

    public DeviceQueryModule_ProvidesGlobalDisplayManagerQueryFactory(
            DeviceQueryModule module,
            Provider<GlobalDisplayManagerQuery> globalDisplayManagerQueryProvider) {
        this.module = module;
        this.globalDisplayManagerQueryProvider = globalDisplayManagerQueryProvider;
    }

  @Override
  public DevicePropertyQuery<? extends DeviceProperty> get() {
      // The module returns its argument as is; a null would be rejected with NullPointerException
      // and this message.
      return Preconditions.checkNotNull(
          module.providesGlobalDisplayManagerQuery(globalDisplayManagerQueryProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructs the factory without calling the module or provider.
   */
  public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(DeviceQueryModule module,
          Provider<GlobalDisplayManagerQuery> globalDisplayManagerQueryProvider) {
    return new DeviceQueryModule_ProvidesGlobalDisplayManagerQueryFactory(module,
            globalDisplayManagerQueryProvider);
  }
}
