/*
 * Builds WifiManagerProxyHandler instances for dependency injection. Each get() takes a
 * ReflectionUtils from the stored provider and passes it to the handler's constructor, so every
 * call returns a new handler.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiManagerProxyHandler_Factory implements Factory {
  public final Provider reflectionUtilsProvider;

  public WifiManagerProxyHandler_Factory(Provider reflectionUtilsProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public final WifiManagerProxyHandler get() {
    return new WifiManagerProxyHandler((ReflectionUtils) reflectionUtilsProvider.get());
  }

  public static Factory create(Provider reflectionUtilsProvider) {
    return new WifiManagerProxyHandler_Factory(reflectionUtilsProvider);
  }
}
