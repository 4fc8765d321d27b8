/*
 * Dependency injection factory for WindowManagerProxyHandler. It keeps one provider per
 * constructor dependency, and on each get() it asks every provider for a value and builds a new
 * handler from them.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WindowManagerProxyHandler_Factory implements Factory {
  public final Provider methodParamTransformerProvider;
  public final Provider reflectionUtilsProvider;
  public final Provider windowProxyManagerProvider;
  public final Provider packageDataManagerProvider;
  public final Provider sandboxEnforcerProvider;

  public WindowManagerProxyHandler_Factory(Provider methodParamTransformerProvider, Provider reflectionUtilsProvider, Provider windowProxyManagerProvider, Provider packageDataManagerProvider, Provider sandboxEnforcerProvider) {
    this.methodParamTransformerProvider = methodParamTransformerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.windowProxyManagerProvider = windowProxyManagerProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
  }

  @Override
  public final WindowManagerProxyHandler get() {
    // The providers are raw types, so each value is cast. The argument order must match the
    // handler constructor, which takes the transformer before ReflectionUtils even though the
    // fields here list them in the same order.
    return new WindowManagerProxyHandler((MethodParamTransformer) methodParamTransformerProvider.get(), (ReflectionUtils) reflectionUtilsProvider.get(), (WindowProxyManager) windowProxyManagerProvider.get(), (PackageDataManager) packageDataManagerProvider.get(), (SandboxEnforcer) sandboxEnforcerProvider.get());
  }

  /**
   * Static entry point that returns the factory as the raw Factory type. The five providers are
   * stored as given, in the order the constructor expects.
   */
  public static Factory create(Provider methodParamTransformerProvider, Provider reflectionUtilsProvider, Provider windowProxyManagerProvider, Provider packageDataManagerProvider, Provider sandboxEnforcerProvider) {
    return new WindowManagerProxyHandler_Factory(methodParamTransformerProvider, reflectionUtilsProvider, windowProxyManagerProvider, packageDataManagerProvider, sandboxEnforcerProvider);
  }
}
