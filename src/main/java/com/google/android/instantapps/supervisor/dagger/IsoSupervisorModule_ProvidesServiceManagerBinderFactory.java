/*
 * Produces the service-manager IBinder on every get() by passing a ReflectionUtils from the
 * provider to IsoSupervisorModule.providesServiceManagerBinder.
 */
package com.google.android.instantapps.supervisor.dagger;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IsoSupervisorModule_ProvidesServiceManagerBinderFactory implements Factory<IBinder> {
  private final IsoSupervisorModule module;

  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  public IsoSupervisorModule_ProvidesServiceManagerBinderFactory(IsoSupervisorModule module, Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.module = module;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public IBinder get() {
    // Nothing is cached here, so every get() repeats the reflective lookup. A RuntimeException
    // from the module propagates unchanged, and a null return raises NullPointerException.
    return Preconditions.checkNotNull(module.providesServiceManagerBinder(reflectionUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBinder> create(IsoSupervisorModule module, Provider<ReflectionUtils> reflectionUtilsProvider) {
    return new IsoSupervisorModule_ProvidesServiceManagerBinderFactory(module, reflectionUtilsProvider);
  }
}
