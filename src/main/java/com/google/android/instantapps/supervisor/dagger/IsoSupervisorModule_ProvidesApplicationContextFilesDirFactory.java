/*
 * Adapts IsoSupervisorModule's files-directory method into a provider. Each get() takes a Context
 * from the provider, asks the module for its File, and throws if the module returns null.
 */
package com.google.android.instantapps.supervisor.dagger;

import android.content.Context;
import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory implements Factory<File> {
  private final IsoSupervisorModule module;

  private final Provider<Context> contextProvider;

  public IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory(IsoSupervisorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // There is no caching, so every get() asks the module again. Any context the provider yields
    // is passed through as is.
    return Preconditions.checkNotNull(
        module.providesApplicationContextFilesDir(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory per call around the given module and provider; no instance is shared.
   */
  public static IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory create(IsoSupervisorModule module, Provider<Context> contextProvider) {
    return new IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory(module, contextProvider);
  }
}
