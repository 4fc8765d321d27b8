/*
 * Supplies an AppLifeCycleListener by passing an InstantAppConnectionListener from
 * listenerProvider through IsoSupervisorModule.providesAppLifeCycleListener, which returns it
 * unchanged. A null result raises NullPointerException.
 */
package com.google.android.instantapps.supervisor.dagger;

import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory implements Factory<AppLifeCycleListener> {
  private final IsoSupervisorModule module;

  private final Provider<InstantAppConnectionListener> listenerProvider;

  public IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory(IsoSupervisorModule module, Provider<InstantAppConnectionListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public AppLifeCycleListener get() {
    // Identity of the result follows listenerProvider. With InstantAppConnectionListener_Factory,
    // each call yields a new listener.
    return Preconditions.checkNotNull(module.providesAppLifeCycleListener(listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppLifeCycleListener> create(IsoSupervisorModule module, Provider<InstantAppConnectionListener> listenerProvider) {
    return new IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory(module, listenerProvider);
  }
}
