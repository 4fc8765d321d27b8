/*
 * Supplies AtomDownloadListenerFactory instances for injection; each get() builds a new factory
 * around the LocalBroadcastManager its provider returns at that moment.
 */
package com.google.android.instantapps.backend.atomdownload;

import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomDownloadListenerFactory_Factory implements Factory<AtomDownloadListenerFactory> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public AtomDownloadListenerFactory_Factory(Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public AtomDownloadListenerFactory get() {
    return new AtomDownloadListenerFactory(localBroadcastManagerProvider.get());
  }

  /**
   * Returns a new factory on each call without resolving the provider.
   */
  public static Factory<AtomDownloadListenerFactory> create(Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new AtomDownloadListenerFactory_Factory(localBroadcastManagerProvider);
  }
}
