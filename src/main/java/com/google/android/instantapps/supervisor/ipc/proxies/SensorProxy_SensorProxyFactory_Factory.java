/*
 * Dagger factory for SensorProxy$SensorProxyFactory: each get() resolves a ServiceManagerHelper
 * from the provider and returns a new factory around it.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorProxy_SensorProxyFactory_Factory implements Factory {
  public final Provider serviceManagerHelperProvider;

  public SensorProxy_SensorProxyFactory_Factory(Provider serviceManagerHelperProvider) {
    this.serviceManagerHelperProvider = serviceManagerHelperProvider;
  }

  @Override
  public final SensorProxy$SensorProxyFactory get() {
    return new SensorProxy$SensorProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get());
  }

  /**
   * Static entry point; the provider is only stored here, and get() does the resolving.
   */
  public static Factory create(Provider serviceManagerHelperProvider) {
    return new SensorProxy_SensorProxyFactory_Factory(serviceManagerHelperProvider);
  }
}
