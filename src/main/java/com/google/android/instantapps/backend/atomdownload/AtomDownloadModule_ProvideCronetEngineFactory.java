/*
 * Supplies a CronetEngine for dependency injection by passing a Context and an integer flag, both
 * taken from providers, to the module's provideCronetEngine method. Nothing is cached, so each get
 * call asks the module again. A null result fails the check with the message below, which surfaces
 * as a NullPointerException.
 */
package com.google.android.instantapps.backend.atomdownload;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.chromium.net.CronetEngine;

public final class AtomDownloadModule_ProvideCronetEngineFactory implements Factory<CronetEngine> {
  private final AtomDownloadModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SafePhenotypeFlag<Integer>> networkStackProvider;

  public AtomDownloadModule_ProvideCronetEngineFactory(
      AtomDownloadModule module,
      Provider<Context> contextProvider,
      Provider<SafePhenotypeFlag<Integer>> networkStackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkStackProvider = networkStackProvider;
  }

  @Override
  public CronetEngine get() {
    // Both providers are read again on each call, in argument order: the context first, then the
    // flag.
    return Preconditions.checkNotNull(
        module.provideCronetEngine(contextProvider.get(), networkStackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CronetEngine> create(
      AtomDownloadModule module,
      Provider<Context> contextProvider,
      Provider<SafePhenotypeFlag<Integer>> networkStackProvider) {
    return new AtomDownloadModule_ProvideCronetEngineFactory(module, contextProvider, networkStackProvider);
  }
}
