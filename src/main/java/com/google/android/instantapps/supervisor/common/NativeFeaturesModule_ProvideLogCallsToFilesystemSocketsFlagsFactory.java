/*
 * Exposes a boolean flag as an Integer, 1 for true and 0 for false.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideLogCallsToFilesystemSocketsFlagsFactory implements Factory {
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideLogCallsToFilesystemSocketsFlagsFactory(Provider<SafePhenotypeFlag<Boolean>> provider) {
    flagProvider = provider;
  }

  /**
   * The factory holds nothing but the provider; each get call fetches the flag from it and reads
   * the value again rather than caching a result.
   */
  public static NativeFeaturesModule_ProvideLogCallsToFilesystemSocketsFlagsFactory create(Provider<SafePhenotypeFlag<Boolean>> provider) {
    return new NativeFeaturesModule_ProvideLogCallsToFilesystemSocketsFlagsFactory(provider);
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
