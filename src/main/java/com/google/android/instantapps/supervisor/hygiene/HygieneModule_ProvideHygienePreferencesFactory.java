/*
 * Provider adapter for HygieneModule's SharedPreferences. Each get() resolves a Context and asks
 * the module for the preferences, and a null from the module throws.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HygieneModule_ProvideHygienePreferencesFactory implements Factory<SharedPreferences> {
  private final HygieneModule module;

  private final Provider<Context> contextProvider;

  public HygieneModule_ProvideHygienePreferencesFactory(HygieneModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here; whether the same SharedPreferences comes back each time depends on
    // the module and Android.
    return Preconditions.checkNotNull(
        module.provideHygienePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory per call, holding the given module and provider.
   */
  public static HygieneModule_ProvideHygienePreferencesFactory create(HygieneModule module, Provider<Context> contextProvider) {
    return new HygieneModule_ProvideHygienePreferencesFactory(module, contextProvider);
  }
}
