/*
 * Dagger factory that delegates to the module: every get() calls provideAndroidIdManager, which
 * builds a new AndroidIdManager from the module's stored Context. A null return is rejected with a
 * NullPointerException.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideAndroidIdManagerFactory
    implements Factory<AndroidIdManager> {
  private final SupervisorAppModule module;

  public SupervisorAppModule_ProvideAndroidIdManagerFactory(SupervisorAppModule module) {
    this.module = module;
  }

  @Override
  public AndroidIdManager get() {
    return Preconditions.checkNotNull(
        module.provideAndroidIdManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidIdManager> create(SupervisorAppModule module) {
    return new SupervisorAppModule_ProvideAndroidIdManagerFactory(module);
  }
}
