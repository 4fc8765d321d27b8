/*
 * Dagger factory for SecurityExceptionThrowingProxyHandlerFactory. It keeps the four providers
 * unresolved and passes them on, so each handler that factory later creates pulls its own
 * enforcer, reflection utilities and transformers.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityExceptionThrowingProxyHandlerFactory_Factory implements Factory {
  public final Provider sandboxEnforcerProvider;
  public final Provider reflectionUtilsProvider;
  public final Provider parcelableParamTransformerProvider;
  public final Provider packageAndUidParamTransformerProvider;

  public SecurityExceptionThrowingProxyHandlerFactory_Factory(Provider sandboxEnforcerProvider, Provider reflectionUtilsProvider, Provider parcelableParamTransformerProvider, Provider packageAndUidParamTransformerProvider) {
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.parcelableParamTransformerProvider = parcelableParamTransformerProvider;
    this.packageAndUidParamTransformerProvider = packageAndUidParamTransformerProvider;
  }

  @Override
  public final SecurityExceptionThrowingProxyHandlerFactory get() {
    // Returns a new factory on each call. The constructor it calls null-checks each provider, so a
    // null provider fails here at get() rather than when create is later called.
    return new SecurityExceptionThrowingProxyHandlerFactory(this.sandboxEnforcerProvider, this.reflectionUtilsProvider, this.parcelableParamTransformerProvider, this.packageAndUidParamTransformerProvider);
  }

  /**
   * Static entry point; the providers are not checked or resolved until get().
   */
  public static Factory create(Provider sandboxEnforcerProvider, Provider reflectionUtilsProvider, Provider parcelableParamTransformerProvider, Provider packageAndUidParamTransformerProvider) {
    return new SecurityExceptionThrowingProxyHandlerFactory_Factory(sandboxEnforcerProvider, reflectionUtilsProvider, parcelableParamTransformerProvider, packageAndUidParamTransformerProvider);
  }
}
