/*
 * Supplies the development AtomDownloadClient by passing a WhDevManagerClientImpl from its
 * provider to the module's provideDevelopmentWhServiceClient method. Each get call fetches a fresh
 * provider value and runs the module method again, and a null return fails the check with the
 * given message.
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory
    implements Factory<AtomDownloadClient> {
  private final AtomDownloadModule module;

  private final Provider<WhDevManagerClientImpl> whServiceClientProvider;

  public AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory(
      AtomDownloadModule module, Provider<WhDevManagerClientImpl> whServiceClientProvider) {
    this.module = module;
    this.whServiceClientProvider = whServiceClientProvider;
  }

  @Override
  public AtomDownloadClient get() {
    // The provider is untouched until the first get, so the dev client is built only when this
    // binding is actually requested.
    return Preconditions.checkNotNull(
        module.provideDevelopmentWhServiceClient(whServiceClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AtomDownloadClient> create(
      AtomDownloadModule module, Provider<WhDevManagerClientImpl> whServiceClientProvider) {
    return new AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory(module, whServiceClientProvider);
  }
}
