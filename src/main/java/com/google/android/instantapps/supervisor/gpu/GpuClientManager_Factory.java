/*
 * Creates a new GpuClientManager on each get() from a GraphicsObjectStorer and a GpuComponents
 * instance, both fetched from their providers only when get() runs; create() wraps the
 * constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;

import unnamed.GpuComponents;

import javax.inject.Provider;

public final class GpuClientManager_Factory implements Factory<GpuClientManager> {
  private final Provider<GraphicsObjectStorer> graphicsObjectStorerProvider;
  /**
   * Supplies the GpuComponents value passed as the manager's second constructor argument.
   */
  private final Provider<GpuComponents> clientCreatorProvider;

  public GpuClientManager_Factory(Provider<GraphicsObjectStorer> graphicsObjectStorerProvider,
      Provider<GpuComponents> clientCreatorProvider) {
    this.graphicsObjectStorerProvider = graphicsObjectStorerProvider;
    this.clientCreatorProvider = clientCreatorProvider;
  }

  @Override
  public GpuClientManager get() {
    // Argument order matches the GpuClientManager constructor: storer first, then the
    // GpuComponents value.
    return new GpuClientManager(graphicsObjectStorerProvider.get(), clientCreatorProvider.get());
  }

  public static Factory<GpuClientManager> create(
      Provider<GraphicsObjectStorer> graphicsObjectStorerProvider,
      Provider<GpuComponents> clientCreatorProvider) {
    return new GpuClientManager_Factory(graphicsObjectStorerProvider, clientCreatorProvider);
  }
}
