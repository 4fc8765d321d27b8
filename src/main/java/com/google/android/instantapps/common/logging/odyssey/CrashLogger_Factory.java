/*
 * Gives dagger a new CrashLogger on every get call, built from the Context and the maximum stack
 * trace length flag fetched from their providers at that moment; create is the static equivalent
 * of the constructor.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashLogger_Factory implements Factory<CrashLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<SafePhenotypeFlag<Integer>> maxStackTraceLengthFlagProvider;

  public CrashLogger_Factory(
      Provider<Context> contextProvider,
      Provider<SafePhenotypeFlag<Integer>> maxStackTraceLengthFlagProvider) {
    this.contextProvider = contextProvider;
    this.maxStackTraceLengthFlagProvider = maxStackTraceLengthFlagProvider;
  }

  @Override
  public CrashLogger get() {
    // The flag object is passed rather than its number, so the limit is read by the logger instead
    // of being fixed here.
    return new CrashLogger(
        contextProvider.get(), maxStackTraceLengthFlagProvider.get());
  }

  public static Factory<CrashLogger> create(
      Provider<Context> contextProvider,
      Provider<SafePhenotypeFlag<Integer>> maxStackTraceLengthFlagProvider) {
    return new CrashLogger_Factory(contextProvider, maxStackTraceLengthFlagProvider);
  }
}
