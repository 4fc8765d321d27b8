/*
 * Turns the fully typed ReflectionBasedFactory over IsoSupervisorComponent and
 * SupervisorAppComponent into a ReflectionBasedFactory<?, ?> through the module's
 * supervisorComponentReflectionBasedFactory method. Its input has exactly the type that
 * SupervisorAppModule_ReflectionBasedFactoryFactory produces. On each get it first pulls the typed
 * factory from its provider, then returns what the module makes of it. It throws
 * NullPointerException if the module returns null.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} for creating {@link ReflectionBasedFactory} via {@link
 * SupervisorAppModule#supervisorComponentReflectionBasedFactory(ReflectionBasedFactory)}
 *
 */
public final class SupervisorAppModule_SupervisorComponentReflectionBasedFactoryFactory
    implements Factory<ReflectionBasedFactory<?, ?>> {
  private final SupervisorAppModule module;
  /**
   * The type arguments must match the binding that supplies
   * ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>; the wildcard form
   * exists only on the output side.
   */
  private final Provider<
              ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>>
          reflectionBasedFactoryProvider;

  public SupervisorAppModule_SupervisorComponentReflectionBasedFactoryFactory(
      SupervisorAppModule module,
      Provider<
              ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>>
          reflectionBasedFactoryProvider) {
    this.module = module;
    this.reflectionBasedFactoryProvider = reflectionBasedFactoryProvider;
  }

  @Override
  public ReflectionBasedFactory<?, ?> get() {
    // The typed factory is obtained anew on every call, so repeated requests reuse one instance
    // only if that provider does.
    return Preconditions.checkNotNull(
        module.supervisorComponentReflectionBasedFactory(reflectionBasedFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link SupervisorAppModule_SupervisorComponentReflectionBasedFactoryFactory}.
   */
  public static Factory<ReflectionBasedFactory<?, ?>> create(
      SupervisorAppModule module,
      Provider<
              ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>>
          reflectionBasedFactoryProvider) {
    return new SupervisorAppModule_SupervisorComponentReflectionBasedFactoryFactory(
        module, reflectionBasedFactoryProvider);
  }
}
