/*
 * Turns a boolean flag into an Integer setting: 1 when the flag is true and 0 when it is false.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory implements Factory {
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory(Provider<SafePhenotypeFlag<Boolean>> provider) {
    flagProvider = provider;
  }

  /**
   * Only the provider is kept, so get fetches and reads the flag again on each call, and no
   * earlier result is reused.
   */
  public static NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory create(Provider<SafePhenotypeFlag<Boolean>> provider) {
    return new NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory(provider);
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
