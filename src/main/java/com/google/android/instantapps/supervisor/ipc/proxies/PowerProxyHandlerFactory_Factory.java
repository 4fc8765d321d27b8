/*
 * Dagger factory that builds a PowerProxyHandlerFactory from four providers: the permission
 * checker, the parameter transformer, the reflection utilities and the sandbox enforcer. Unlike
 * SandboxEnforcer_Factory, it never calls get() on them. The providers themselves are handed over,
 * so resolving each dependency is left to PowerProxyHandlerFactory.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerProxyHandlerFactory_Factory implements Factory {
  public final Provider permissionCheckerProvider;
  public final Provider methodParamTransformerProvider;
  public final Provider reflectionUtilsProvider;
  public final Provider sandboxEnforcerProvider;

  public PowerProxyHandlerFactory_Factory(Provider permissionCheckerProvider, Provider methodParamTransformerProvider, Provider reflectionUtilsProvider, Provider sandboxEnforcerProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.methodParamTransformerProvider = methodParamTransformerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
  }

  @Override
  public final PowerProxyHandlerFactory get() {
    // Each call builds a new PowerProxyHandlerFactory, and the arguments must stay in the same
    // order as its constructor's parameters.
    return new PowerProxyHandlerFactory(this.permissionCheckerProvider, this.methodParamTransformerProvider, this.reflectionUtilsProvider, this.sandboxEnforcerProvider);
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved here.
   */
  public static Factory create(Provider permissionCheckerProvider, Provider methodParamTransformerProvider, Provider reflectionUtilsProvider, Provider sandboxEnforcerProvider) {
    return new PowerProxyHandlerFactory_Factory(permissionCheckerProvider, methodParamTransformerProvider, reflectionUtilsProvider, sandboxEnforcerProvider);
  }
}
