/*
 * Supplies WhApiClient by asking the implementation provider for a WhApiClientImpl and passing it
 * through the module, which returns it unchanged.
 */
package com.google.android.instantapps.backend.whapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhApiClientModule_ProvideWhApiClientFactory implements Factory<WhApiClient> {
  private final WhApiClientModule module;

  private final Provider<WhApiClientImpl> whApiClientImplProvider;

  public WhApiClientModule_ProvideWhApiClientFactory(
      WhApiClientModule module, Provider<WhApiClientImpl> whApiClientImplProvider) {
    this.module = module;
    this.whApiClientImplProvider = whApiClientImplProvider;
  }

  @Override
  public WhApiClient get() {
    // A null result fails with the given message; a fresh implementation is requested per get(),
    // so instances are shared only if whApiClientImplProvider shares them.
    return Preconditions.checkNotNull(
        module.provideWhApiClient(whApiClientImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhApiClient> create(
      WhApiClientModule module, Provider<WhApiClientImpl> whApiClientImplProvider) {
    return new WhApiClientModule_ProvideWhApiClientFactory(module, whApiClientImplProvider);
  }
}
