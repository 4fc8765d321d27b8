/*
 * Dagger factory for DeviceServicesQuery. Each get() builds a new query from an executor and a
 * service manager taken from their providers, so the providers decide whether those objects are
 * shared.
 */
package com.google.android.instantapps.compat.queries;

import com.google.android.instantapps.compat.common.ServiceManagerWrapper;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

/** A {@link Factory} for {@link DeviceServicesQuery}. */
public final class DeviceServicesQuery_Factory implements Factory<DeviceServicesQuery> {
  private final Provider<ListeningExecutorService> executorServiceProvider;
  private final Provider<ServiceManagerWrapper> serviceManagerProvider;

  public DeviceServicesQuery_Factory(
      Provider<ListeningExecutorService> executorServiceProvider,
      Provider<ServiceManagerWrapper> serviceManagerProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public DeviceServicesQuery get() {
    // The providers are asked on every call, not when the factory is created.
    return new DeviceServicesQuery(executorServiceProvider.get(), serviceManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the two providers.
   */
  public static Factory<DeviceServicesQuery> create(
      Provider<ListeningExecutorService> executorServiceProvider,
      Provider<ServiceManagerWrapper> serviceManagerProvider) {
    return new DeviceServicesQuery_Factory(executorServiceProvider, serviceManagerProvider);
  }
}
