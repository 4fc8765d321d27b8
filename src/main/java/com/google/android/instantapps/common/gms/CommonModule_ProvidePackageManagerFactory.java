/*
 * Supplies a PackageManager for Dagger by passing a Context from the injected provider to
 * CommonModule.providePackageManager.
 */
package com.google.android.instantapps.common.gms;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final CommonModule module;

  /**
   * Read only when get() runs; constructing the factory does not resolve a Context.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvidePackageManagerFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // Gets the Context first, then calls the module. checkNotNull rejects a null PackageManager
    // from the module with a NullPointerException.
    return Preconditions.checkNotNull(module.providePackageManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvidePackageManagerFactory(module, contextProvider);
  }
}
