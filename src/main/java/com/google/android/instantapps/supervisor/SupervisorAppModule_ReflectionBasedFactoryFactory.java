/*
 * Builds a ReflectionBasedFactory typed over IsoSupervisorComponent and SupervisorAppComponent. It
 * passes a Context and a ReflectionUtils, each drawn from its own provider, to the module's
 * reflectionBasedFactory method. Both providers are read only when get runs, and both are read
 * again on every call. A null result from the module raises NullPointerException instead of being
 * returned.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} for creating {@link ReflectionBasedFactory} via {@link
 * SupervisorAppModule#reflectionBasedFactory(Context, ReflectionUtils)}
 *
 */
public final class SupervisorAppModule_ReflectionBasedFactoryFactory
    implements Factory<ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>> {
  private final SupervisorAppModule module;
  /**
   * Which Context this yields is decided by whatever binding supplies the provider, not by this
   * factory.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  public SupervisorAppModule_ReflectionBasedFactoryFactory(
      SupervisorAppModule module,
      Provider<Context> contextProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent> get() {
    // Java evaluates arguments left to right, so the Context is fetched before the
    // ReflectionUtils; this matters only if either provider has side effects.
    return Preconditions.checkNotNull(
        module.reflectionBasedFactory(contextProvider.get(), reflectionUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link SupervisorAppModule_ReflectionBasedFactoryFactory}.
   */
  public static Factory<ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>>
      create(
          SupervisorAppModule module,
          Provider<Context> contextProvider,
          Provider<ReflectionUtils> reflectionUtilsProvider) {
    return new SupervisorAppModule_ReflectionBasedFactoryFactory(
        module, contextProvider, reflectionUtilsProvider);
  }
}
