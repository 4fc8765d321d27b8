/*
 * Supplies the UrlConnectionFactory binding for Dagger by delegating to
 * CommonModule.provideUrlConnectionFactory.
 */
package com.google.android.instantapps.common.gms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideUrlConnectionFactoryFactory implements Factory<UrlConnectionFactory> {
  private final CommonModule module;

  public CommonModule_ProvideUrlConnectionFactoryFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public UrlConnectionFactory get() {
    // Calls the module on each get(), so whether callers share one instance depends on the module.
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideUrlConnectionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlConnectionFactory> create(CommonModule module) {
    return new CommonModule_ProvideUrlConnectionFactoryFactory(module);
  }
}
