/*
 * Turns a boolean flag into an Integer setting, 1 for true and 0 for false.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideEnableGles3FlagsFactory implements Factory {
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideEnableGles3FlagsFactory(Provider<SafePhenotypeFlag<Boolean>> provider) {
    flagProvider = provider;
  }

  /**
   * Only the provider is stored, so get asks it for the flag and reads the value again on every
   * call; nothing is cached here.
   */
  public static NativeFeaturesModule_ProvideEnableGles3FlagsFactory create(Provider<SafePhenotypeFlag<Boolean>> provider) {
    return new NativeFeaturesModule_ProvideEnableGles3FlagsFactory(provider);
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
