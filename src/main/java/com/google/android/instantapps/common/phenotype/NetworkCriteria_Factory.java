/*
 * Supplies NetworkCriteria to Dagger. On every get() it takes a Context and the SafePhenotypeFlag
 * list bound as disabledMobileNetworks from their providers, creating a new instance each time.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class NetworkCriteria_Factory implements Factory<NetworkCriteria> {
  private final Provider<Context> contextProvider;
  private final Provider<SafePhenotypeFlag<List<String>>> disabledMobileNetworksProvider;

  public NetworkCriteria_Factory(
      Provider<Context> contextProvider,
      Provider<SafePhenotypeFlag<List<String>>> disabledMobileNetworksProvider) {
    this.contextProvider = contextProvider;
    this.disabledMobileNetworksProvider = disabledMobileNetworksProvider;
  }

  @Override
  public NetworkCriteria get() {
    // The flag object itself is passed rather than its current value, so reading the flag is left
    // to NetworkCriteria.
    return new NetworkCriteria(contextProvider.get(), disabledMobileNetworksProvider.get());
  }

  public static Factory<NetworkCriteria> create(
      Provider<Context> contextProvider,
      Provider<SafePhenotypeFlag<List<String>>> disabledMobileNetworksProvider) {
    return new NetworkCriteria_Factory(contextProvider, disabledMobileNetworksProvider);
  }
}
