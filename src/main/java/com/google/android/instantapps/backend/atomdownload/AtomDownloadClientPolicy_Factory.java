/*
 * Supplies AtomDownloadClientPolicy instances for injection, building a new policy from the
 * provider's current DevManagerStatus on each get().
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.common.DevManagerStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomDownloadClientPolicy_Factory implements Factory<AtomDownloadClientPolicy> {
  private final Provider<DevManagerStatus> devManagerStatusProvider;

  public AtomDownloadClientPolicy_Factory(Provider<DevManagerStatus> devManagerStatusProvider) {
    this.devManagerStatusProvider = devManagerStatusProvider;
  }

  @Override
  public AtomDownloadClientPolicy get() {
    return new AtomDownloadClientPolicy(devManagerStatusProvider.get());
  }

  /**
   * Returns a new factory on each call; the status provider is not queried until get().
   */
  public static Factory<AtomDownloadClientPolicy> create(
      Provider<DevManagerStatus> devManagerStatusProvider) {
    return new AtomDownloadClientPolicy_Factory(devManagerStatusProvider);
  }
}
