/*
 * Supplies an AppConnectionListener by fetching an InstantAppConnectionListener from the held
 * provider. It passes that listener through IsoSupervisorModule.providesAppConnectionListener,
 * which returns it unchanged. A null from the module raises NullPointerException.
 */
package com.google.android.instantapps.supervisor.dagger;

import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IsoSupervisorModule_ProvidesAppConnectionListenerFactory implements Factory<AppConnectionListener> {
  private final IsoSupervisorModule module;

  private final Provider<InstantAppConnectionListener> connectionListenerProvider;

  public IsoSupervisorModule_ProvidesAppConnectionListenerFactory(IsoSupervisorModule module, Provider<InstantAppConnectionListener> connectionListenerProvider) {
    this.module = module;
    this.connectionListenerProvider = connectionListenerProvider;
  }

  @Override
  public AppConnectionListener get() {
    // Whether two get() calls share one listener depends on connectionListenerProvider. A provider
    // from InstantAppConnectionListener_Factory builds a fresh listener every time.
    return Preconditions.checkNotNull(module.providesAppConnectionListener(connectionListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConnectionListener> create(IsoSupervisorModule module, Provider<InstantAppConnectionListener> connectionListenerProvider) {
    return new IsoSupervisorModule_ProvidesAppConnectionListenerFactory(module, connectionListenerProvider);
  }
}
