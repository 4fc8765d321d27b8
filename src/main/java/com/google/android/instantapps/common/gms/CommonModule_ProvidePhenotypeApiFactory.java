/*
 * Supplies the PhenotypeApi binding for Dagger by delegating to CommonModule.providePhenotypeApi.
 */
package com.google.android.instantapps.common.gms;

import com.google.android.gms.phenotype.PhenotypeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvidePhenotypeApiFactory implements Factory<PhenotypeApi> {
  private final CommonModule module;

  public CommonModule_ProvidePhenotypeApiFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public PhenotypeApi get() {
    // Nothing is cached here: each get() calls the module again, and a null result throws a
    // NullPointerException through checkNotNull.
    return Preconditions.checkNotNull(module.providePhenotypeApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhenotypeApi> create(CommonModule module) {
    return new CommonModule_ProvidePhenotypeApiFactory(module);
  }
}
