/*
 * Supplies a SupervisorAppThreadProvider by calling the module's no-argument
 * providesSupervisorAppThreadProvider on every get. Nothing is cached, so whether callers share
 * one instance is up to the module.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.ipc.transformer.SupervisorAppThreadProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link Factory} for creating {@link SupervisorAppThreadProvider} via {@link
 * SupervisorAppModule#providesSupervisorAppThreadProvider()}
 *
 */
public final class SupervisorAppModule_ProvidesSupervisorAppThreadProviderFactory
    implements Factory<SupervisorAppThreadProvider> {
  private final SupervisorAppModule module;

  public SupervisorAppModule_ProvidesSupervisorAppThreadProviderFactory(SupervisorAppModule module) {
    this.module = module;
  }

  @Override
  public SupervisorAppThreadProvider get() {
    // A null result from the module is turned into a NullPointerException carrying this message
    // rather than being returned.
    return Preconditions.checkNotNull(
        module.providesSupervisorAppThreadProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link SupervisorAppModule_ProvidesSupervisorAppThreadProviderFactory}.
   */
  public static Factory<SupervisorAppThreadProvider> create(
      SupervisorAppModule module) {
    return new SupervisorAppModule_ProvidesSupervisorAppThreadProviderFactory(module);
  }
}
