/*
 * Dagger factory that builds a ConfigPermissionHelper from a PermissionChecker and a
 * SandboxEnforcer, each taken from its own provider.
 */
package com.google.android.instantapps.supervisor.permissions;

import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPermissionHelper_Factory implements Factory<ConfigPermissionHelper> {
  private final Provider<PermissionChecker> permissionCheckerProvider;
  private final Provider<SandboxEnforcer> sandboxEnforcerProvider;

  public ConfigPermissionHelper_Factory(Provider<PermissionChecker> permissionCheckerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
  }

  @Override
  public ConfigPermissionHelper get() {
    // Both providers are asked on every call and a new helper is built each time; whether the
    // checker and enforcer are shared depends on those providers.
    return new ConfigPermissionHelper(permissionCheckerProvider.get(), sandboxEnforcerProvider.get());
  }

  public static Factory<ConfigPermissionHelper> create(Provider<PermissionChecker> permissionCheckerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider) {
    return new ConfigPermissionHelper_Factory(permissionCheckerProvider, sandboxEnforcerProvider);
  }
}
