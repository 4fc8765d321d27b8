/*
 * Provider that builds a new ServiceManagerForwarderProxy on every get, resolving the binder and
 * the forwarder factory from their providers at that moment.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;

import javax.inject.Provider;

public final class ServiceManagerForwarderProxy_Factory implements Provider {

  private final Provider wrappedBinderProvider;

  private final Provider forwarderFactoryProvider;

  public ServiceManagerForwarderProxy_Factory(Provider wrappedBinderProvider, Provider forwarderFactoryProvider) {
    this.wrappedBinderProvider = wrappedBinderProvider;
    this.forwarderFactoryProvider = forwarderFactoryProvider;
  }

  @Override
  public ServiceManagerForwarderProxy get() {
    // Each call resolves both providers afresh, so the proxy gets whatever instances their
    // bindings produce at call time.
    return newInstance((IBinder) this.wrappedBinderProvider.get(), (IsolatedAppForwarderFactory) this.forwarderFactoryProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static ServiceManagerForwarderProxy_Factory create(Provider wrappedBinderProvider, Provider forwarderFactoryProvider) {
    return new ServiceManagerForwarderProxy_Factory(wrappedBinderProvider, forwarderFactoryProvider);
  }

  /**
   * Direct construction path used by get, and usable when both values are already at hand.
   */
  public static ServiceManagerForwarderProxy newInstance(IBinder iBinder, IsolatedAppForwarderFactory isolatedAppForwarderFactory) {
    return new ServiceManagerForwarderProxy(iBinder, isolatedAppForwarderFactory);
  }
}
