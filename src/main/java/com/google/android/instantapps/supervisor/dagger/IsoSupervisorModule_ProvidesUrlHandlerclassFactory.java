/*
 * Returns UrlHandler.class from IsoSupervisorModule.providesUrlHandlerclass on every get() to
 * satisfy the Class<?> binding. The null check cannot fire, because a class literal is never null.
 */
package com.google.android.instantapps.supervisor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IsoSupervisorModule_ProvidesUrlHandlerclassFactory implements Factory<Class<?>> {
  private final IsoSupervisorModule module;

  public IsoSupervisorModule_ProvidesUrlHandlerclassFactory(IsoSupervisorModule module) {
    this.module = module;
  }

  @Override
  public Class<?> get() {
    return Preconditions.checkNotNull(module.providesUrlHandlerclass(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<?>> create(IsoSupervisorModule module) {
    return new IsoSupervisorModule_ProvidesUrlHandlerclassFactory(module);
  }
}
