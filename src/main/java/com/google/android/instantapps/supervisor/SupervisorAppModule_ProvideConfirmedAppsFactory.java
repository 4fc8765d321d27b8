/*
 * Dagger factory for the "confirmedApps" preferences. Each get() asks the module, which opens that
 * private file from its stored Context, and rejects a null result with a NullPointerException.
 * create() is equivalent to the constructor.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideConfirmedAppsFactory
    implements Factory<SharedPreferences> {
  private final SupervisorAppModule module;

  public SupervisorAppModule_ProvideConfirmedAppsFactory(SupervisorAppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideConfirmedApps(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(SupervisorAppModule module) {
    return new SupervisorAppModule_ProvideConfirmedAppsFactory(module);
  }
}
