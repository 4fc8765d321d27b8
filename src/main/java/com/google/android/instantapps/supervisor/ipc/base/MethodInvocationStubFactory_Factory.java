/*
 * Injection provider that builds a new MethodInvocationStubFactory on each get, passing its
 * ReflectionUtils provider through.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import javax.inject.Provider;

public final class MethodInvocationStubFactory_Factory implements Provider<MethodInvocationStubFactory>{

  private final Provider reflectionUtilsProvider;

  public MethodInvocationStubFactory_Factory(
      Provider reflectionUtilsProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public MethodInvocationStubFactory get() {
    return newInstance(reflectionUtilsProvider);
  }

  public static MethodInvocationStubFactory_Factory create(
      Provider reflectionUtilsProvider) {
    return new MethodInvocationStubFactory_Factory(reflectionUtilsProvider);
  }

  /**
   * The provider is handed over unresolved; ReflectionUtils is only fetched when the factory
   * creates a stub.
   */
  public static MethodInvocationStubFactory newInstance(Provider reflectionUtils) {
    return new MethodInvocationStubFactory(reflectionUtils);
  }

}
