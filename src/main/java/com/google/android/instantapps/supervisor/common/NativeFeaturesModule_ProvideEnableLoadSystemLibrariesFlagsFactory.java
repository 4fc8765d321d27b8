/*
 * Exposes a boolean flag as an Integer value, giving 1 when the flag is true and 0 when it is
 * false.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideEnableLoadSystemLibrariesFlagsFactory implements Factory {
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideEnableLoadSystemLibrariesFlagsFactory(Provider<SafePhenotypeFlag<Boolean>> provider) {
    flagProvider = provider;
  }

  /**
   * The factory holds the provider alone; every get call fetches the flag from it and reads the
   * value again instead of keeping a result.
   */
  public static NativeFeaturesModule_ProvideEnableLoadSystemLibrariesFlagsFactory create(Provider<SafePhenotypeFlag<Boolean>> provider) {
    return new NativeFeaturesModule_ProvideEnableLoadSystemLibrariesFlagsFactory(provider);
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
