/*
 * Provider that builds a new ConfigTransformHelper on each get() call, taking a
 * ServiceProxyHandlers and a ParcelableParamTransformer from its two wrapped providers. The static
 * create method wraps the providers in a factory, and newInstance builds a helper straight from
 * ready dependencies without any provider.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;

import javax.inject.Provider;

public final class ConfigTransformHelper_Factory implements Provider {
  private final Provider serviceProxyHandlersProvider;
  private final Provider parcelableParamTransformerProvider;

  public ConfigTransformHelper_Factory(
      Provider serviceProxyHandlersProvider, Provider parcelableParamTransformerProvider) {
    this.serviceProxyHandlersProvider = serviceProxyHandlersProvider;
    this.parcelableParamTransformerProvider = parcelableParamTransformerProvider;
  }

  @Override
  public ConfigTransformHelper get() {
    // Both providers are queried on every call, in constructor argument order, and their results
    // are cast; a provider yielding the wrong type fails here with ClassCastException.
    return newInstance(
        (ServiceProxyHandlers) serviceProxyHandlersProvider.get(),
        (ParcelableParamTransformer) parcelableParamTransformerProvider.get());
  }

  public static ConfigTransformHelper_Factory create(
      Provider serviceProxyHandlersProvider, Provider parcelableParamTransformerProvider) {
    return new ConfigTransformHelper_Factory(
        serviceProxyHandlersProvider, parcelableParamTransformerProvider);
  }

  public static ConfigTransformHelper newInstance(
      ServiceProxyHandlers serviceProxyHandlers,
      ParcelableParamTransformer parcelableParamTransformer) {
    return new ConfigTransformHelper(serviceProxyHandlers, parcelableParamTransformer);
  }
}
