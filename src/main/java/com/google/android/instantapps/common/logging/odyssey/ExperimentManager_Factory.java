/*
 * Dagger factory that, on each get, resolves a Context, a BaseLoggingContext and a package-name
 * String from its providers and builds a new ExperimentManager with them.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentManager_Factory implements Factory<ExperimentManager> {
  private final Provider<Context> contextProvider;
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  private final Provider<String> mendelPackageNameProvider;

  public ExperimentManager_Factory(
      Provider<Context> contextProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<String> mendelPackageNameProvider) {
    this.contextProvider = contextProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.mendelPackageNameProvider = mendelPackageNameProvider;
  }

  @Override
  public ExperimentManager get() {
    // Nothing is cached here, so callers wanting one shared ExperimentManager must rely on how
    // this binding is scoped. Arguments go in the order ExperimentManager's constructor expects.
    return new ExperimentManager(
        contextProvider.get(),
        baseLoggingContextProvider.get(),
        mendelPackageNameProvider.get());
  }

  public static Factory<ExperimentManager> create(
      Provider<Context> contextProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<String> mendelPackageNameProvider) {
    return new ExperimentManager_Factory(
        contextProvider, baseLoggingContextProvider, mendelPackageNameProvider);
  }
}
