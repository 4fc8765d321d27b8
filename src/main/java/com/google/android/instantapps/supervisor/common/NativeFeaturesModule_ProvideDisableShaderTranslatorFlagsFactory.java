/*
 * Supplies a boolean flag as an Integer: 1 when the flag reads true and 0 when it reads false.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideDisableShaderTranslatorFlagsFactory implements Factory {
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideDisableShaderTranslatorFlagsFactory(Provider<SafePhenotypeFlag<Boolean>> provider) {
    flagProvider = provider;
  }

  /**
   * The factory keeps only the provider, so each get call fetches and reads the flag anew rather
   * than reusing an earlier result.
   */
  public static NativeFeaturesModule_ProvideDisableShaderTranslatorFlagsFactory create(Provider<SafePhenotypeFlag<Boolean>> provider) {
    return new NativeFeaturesModule_ProvideDisableShaderTranslatorFlagsFactory(provider);
  }

  @Override
  public final Object get() {
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
