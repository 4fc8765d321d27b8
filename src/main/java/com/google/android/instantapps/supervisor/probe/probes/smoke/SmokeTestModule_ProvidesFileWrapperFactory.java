/*
 * Adapts SmokeTestModule.providesFileWrapper to a Provider. Each get() calls the module again, so
 * every call yields a new FileWrapper, and a null from the module fails with the checkNotNull
 * message.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmokeTestModule_ProvidesFileWrapperFactory implements Factory<FileWrapper> {

  private final SmokeTestModule module;

  public SmokeTestModule_ProvidesFileWrapperFactory(SmokeTestModule module) {
    this.module = module;
  }

  @Override
  public FileWrapper get() {
    return Preconditions.checkNotNull(
        module.providesFileWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileWrapper> create(SmokeTestModule module) {
    return new SmokeTestModule_ProvidesFileWrapperFactory(module);
  }
}
