/*
 * Dagger factory that, on each get(), reads the current native-feature set from its provider and
 * asks the module to turn it into the flag map. A null map from the module is rejected by
 * checkNotNull with a NullPointerException carrying the fixed message. An empty feature set is
 * accepted and yields an empty map.
 */
package com.google.android.instantapps.supervisor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class SupervisorAppModule_CreateFlagsForIsolatedServiceFactory
    implements Factory<Map<String, Object>> {
  private final SupervisorAppModule module;
  private final Provider<Set<String>> enabledNativeFeaturesProvider;

  public SupervisorAppModule_CreateFlagsForIsolatedServiceFactory(
      SupervisorAppModule module, Provider<Set<String>> enabledNativeFeaturesProvider) {
    this.module = module;
    this.enabledNativeFeaturesProvider = enabledNativeFeaturesProvider;
  }

  @Override
  public Map<String, Object> get() {
    return Preconditions.checkNotNull(
        module.createFlagsForIsolatedService(enabledNativeFeaturesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map<String, Object>> create(
      SupervisorAppModule module, Provider<Set<String>> enabledNativeFeaturesProvider) {
    return new SupervisorAppModule_CreateFlagsForIsolatedServiceFactory(
        module, enabledNativeFeaturesProvider);
  }
}
