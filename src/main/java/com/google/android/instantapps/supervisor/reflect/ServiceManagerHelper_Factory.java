/*
 * Dagger factory that builds a new ServiceManagerHelper on every get, taking its ReflectionUtils
 * from the provider at that moment.
 */
package com.google.android.instantapps.supervisor.reflect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManagerHelper_Factory
  implements Factory<ServiceManagerHelper>
{
  private final Provider<ReflectionUtils> reflectionUtilsProvider;
  
  public ServiceManagerHelper_Factory(Provider<ReflectionUtils> reflectionUtilsProvider)
  {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }
  
  public final ServiceManagerHelper get()
  {
    // The provider is asked on each call, so its own scoping decides whether helpers share one
    // ReflectionUtils.
    return new ServiceManagerHelper(this.reflectionUtilsProvider.get());
  }
  
  public static Factory<ServiceManagerHelper> create(Provider<ReflectionUtils> provider)
  {
    return new ServiceManagerHelper_Factory(provider);
  }
}
