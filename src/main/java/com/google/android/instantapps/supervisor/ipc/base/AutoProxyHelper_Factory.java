/*
 * Provider that produces a new AutoProxyHelper on each get() call, built from the
 * service-name-to-wrapper-factory map that the wrapped provider supplies; create and newInstance
 * are static entry points, with and without a provider.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import java.util.Map;

import javax.inject.Provider;

public final class AutoProxyHelper_Factory implements Provider {
  private final Provider nameToBinderWrapperFactoryProvider;

  public AutoProxyHelper_Factory(Provider nameToBinderWrapperFactoryProvider) {
    this.nameToBinderWrapperFactoryProvider = nameToBinderWrapperFactoryProvider;
  }

  @Override
  public AutoProxyHelper get() {
    // Each call gets a fresh helper with its own empty pair map, so tracked pairs are shared only
    // by callers holding the same instance.
    return newInstance((Map) nameToBinderWrapperFactoryProvider.get());
  }

  public static AutoProxyHelper_Factory create(Provider nameToBinderWrapperFactoryProvider) {
    return new AutoProxyHelper_Factory(nameToBinderWrapperFactoryProvider);
  }

  public static AutoProxyHelper newInstance(Map nameToBinderWrapperFactory) {
    return new AutoProxyHelper(nameToBinderWrapperFactory);
  }
}
