/*
 * Gives a boolean flag as an Integer value, 1 when the flag is true and 0 when it is false.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideLoseContextOnFinishSwapFailFactory implements Factory {
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideLoseContextOnFinishSwapFailFactory(Provider<SafePhenotypeFlag<Boolean>> provider) {
    flagProvider = provider;
  }

  /**
   * Only the provider is stored here, so every get call fetches the flag and reads its value
   * again; no earlier result is kept.
   */
  public static NativeFeaturesModule_ProvideLoseContextOnFinishSwapFailFactory create(Provider<SafePhenotypeFlag<Boolean>> provider) {
    return new NativeFeaturesModule_ProvideLoseContextOnFinishSwapFailFactory(provider);
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
