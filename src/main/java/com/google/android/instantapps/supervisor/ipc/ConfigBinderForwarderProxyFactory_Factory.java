/*
 * Provider that hands out a new ConfigBinderForwarderProxyFactory on every get, passing along the
 * same eight providers it was built with. The static create wraps providers into this class, and
 * newInstance is the shared construction path that get also uses.
 */
package com.google.android.instantapps.supervisor.ipc;

import javax.inject.Provider;

public final class ConfigBinderForwarderProxyFactory_Factory implements Provider {

  private final Provider sandboxEnforcerProvider;

  private final Provider configPermissionHelperProvider;

  private final Provider packageDataManagerProvider;

  private final Provider configTransformHelperProvider;

  private final Provider serviceProxyHandlersProvider;

  private final Provider reflectionUtilsProvider;

  private final Provider autoProxyHelperProvider;

  private final Provider autoCleanHelperProvider;

  /**
   * Stores the providers without null checks. Those checks happen later in the
   * ConfigBinderForwarderProxyFactory constructor, so a null here only surfaces when get is
   * called.
   */
  public ConfigBinderForwarderProxyFactory_Factory(Provider sandboxEnforcerProvider, Provider configPermissionHelperProvider, Provider packageDataManagerProvider, Provider configTransformHelperProvider, Provider serviceProxyHandlersProvider, Provider reflectionUtilsProvider, Provider autoProxyHelperProvider, Provider autoCleanHelperProvider) {
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    this.configPermissionHelperProvider = configPermissionHelperProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.configTransformHelperProvider = configTransformHelperProvider;
    this.serviceProxyHandlersProvider = serviceProxyHandlersProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.autoProxyHelperProvider = autoProxyHelperProvider;
    this.autoCleanHelperProvider = autoCleanHelperProvider;
  }

  @Override
  public ConfigBinderForwarderProxyFactory get() {
    return newInstance(this.sandboxEnforcerProvider, this.configPermissionHelperProvider, this.packageDataManagerProvider, this.configTransformHelperProvider, this.serviceProxyHandlersProvider, this.reflectionUtilsProvider, this.autoProxyHelperProvider, this.autoCleanHelperProvider);
  }

  /**
   * Works the same as the constructor. Argument order must match the field order, since all eight
   * share the Provider type and a swap would still compile.
   */
  public static ConfigBinderForwarderProxyFactory_Factory create(Provider sandboxEnforcerProvider, Provider configPermissionHelperProvider, Provider packageDataManagerProvider, Provider configTransformHelperProvider, Provider serviceProxyHandlersProvider, Provider reflectionUtilsProvider, Provider autoProxyHelperProvider, Provider autoCleanHelperProvider) {
    return new ConfigBinderForwarderProxyFactory_Factory(sandboxEnforcerProvider, configPermissionHelperProvider, packageDataManagerProvider, configTransformHelperProvider, serviceProxyHandlersProvider, reflectionUtilsProvider, autoProxyHelperProvider, autoCleanHelperProvider);
  }

  /**
   * Positional parameters map one to one onto the factory constructor, with the sandbox enforcer
   * first and the auto-clean helper last.
   */
  public static ConfigBinderForwarderProxyFactory newInstance(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
    return new ConfigBinderForwarderProxyFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }
}
