/*
 * Adapts SmokeTestModule.providesSystemWrapper to a Provider. Each get() calls the module again,
 * so every call yields a new SystemWrapper, and a null from the module throws with the
 * checkNotNull message.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmokeTestModule_ProvidesSystemWrapperFactory implements Factory<SystemWrapper> {

  private final SmokeTestModule module;

  public SmokeTestModule_ProvidesSystemWrapperFactory(SmokeTestModule module) {
    this.module = module;
  }

  @Override
  public SystemWrapper get() {
    return Preconditions.checkNotNull(
        module.providesSystemWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemWrapper> create(SmokeTestModule module) {
    return new SmokeTestModule_ProvidesSystemWrapperFactory(module);
  }
}
