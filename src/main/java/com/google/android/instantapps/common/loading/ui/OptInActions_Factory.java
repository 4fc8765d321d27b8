/*
 * Supplies OptInActions to dagger. Each get call fetches both flags from their providers and
 * builds a new OptInActions, so every instance keeps its own cached button choices.
 */
package com.google.android.instantapps.common.loading.ui;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInActions_Factory implements Factory<OptInActions> {
  private final Provider<SafePhenotypeFlag<Integer>> positiveTextFlagProvider;

  private final Provider<SafePhenotypeFlag<Integer>> negativeTextFlagProvider;

  public OptInActions_Factory(
      Provider<SafePhenotypeFlag<Integer>> positiveTextFlagProvider,
      Provider<SafePhenotypeFlag<Integer>> negativeTextFlagProvider) {
    this.positiveTextFlagProvider = positiveTextFlagProvider;
    this.negativeTextFlagProvider = negativeTextFlagProvider;
  }

  @Override
  public OptInActions get() {
    // Argument order matters: both values are SafePhenotypeFlag<Integer>, so swapping them would
    // compile but exchange the positive and negative flags.
    return new OptInActions(
        positiveTextFlagProvider.get(), negativeTextFlagProvider.get());
  }

  public static Factory<OptInActions> create(
      Provider<SafePhenotypeFlag<Integer>> positiveTextFlagProvider,
      Provider<SafePhenotypeFlag<Integer>> negativeTextFlagProvider) {
    return new OptInActions_Factory(positiveTextFlagProvider, negativeTextFlagProvider);
  }
}
