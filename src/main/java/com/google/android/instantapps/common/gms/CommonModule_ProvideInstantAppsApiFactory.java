/*
 * Dagger factory: every get calls module.provideInstantAppsApi again and throws a
 * NullPointerException if that returns null; nothing is cached here.
 */
package com.google.android.instantapps.common.gms;

import com.google.android.gms.instantapps.InstantAppsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideInstantAppsApiFactory implements Factory<InstantAppsApi> {
  private final CommonModule module;

  public CommonModule_ProvideInstantAppsApiFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public InstantAppsApi get() {
    return Preconditions.checkNotNull(module.provideInstantAppsApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without touching the module; the module is first called on get.
   */
  public static Factory<InstantAppsApi> create(CommonModule module) {
    return new CommonModule_ProvideInstantAppsApiFactory(module);
  }
}
