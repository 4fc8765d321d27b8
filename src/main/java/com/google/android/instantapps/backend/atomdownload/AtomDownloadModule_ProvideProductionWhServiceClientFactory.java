/*
 * Supplies the production AtomDownloadClient by handing an AtomDownloadClientImpl from its
 * provider to the module's provideProductionWhServiceClient method. It differs from the
 * development factory only in the implementation type it requests. A null result from the module
 * fails the check.
 */
package com.google.android.instantapps.backend.atomdownload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtomDownloadModule_ProvideProductionWhServiceClientFactory
    implements Factory<AtomDownloadClient> {
  private final AtomDownloadModule module;

  private final Provider<AtomDownloadClientImpl> whServiceClientProvider;

  public AtomDownloadModule_ProvideProductionWhServiceClientFactory(
      AtomDownloadModule module, Provider<AtomDownloadClientImpl> whServiceClientProvider) {
    this.module = module;
    this.whServiceClientProvider = whServiceClientProvider;
  }

  @Override
  public AtomDownloadClient get() {
    // The provider is queried on each get, so no instance is held between calls.
    return Preconditions.checkNotNull(
        module.provideProductionWhServiceClient(whServiceClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomDownloadClient> create(
      AtomDownloadModule module, Provider<AtomDownloadClientImpl> whServiceClientProvider) {
    return new AtomDownloadModule_ProvideProductionWhServiceClientFactory(module, whServiceClientProvider);
  }
}
