/*
 * Constructs a new GraphicsObjectGetter on each get() from a window converter and a window-buffer
 * converter, each taken from its provider at call time; create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphicsObjectGetter_Factory implements Factory<GraphicsObjectGetter> {
  private final Provider<WindowContainer$WindowContainerConverter> windowConverterProvider;
  private final Provider<WindowBufferContainer$WindowBufferContainerConverter>
      bufferConverterProvider;

  public GraphicsObjectGetter_Factory(
      Provider<WindowContainer$WindowContainerConverter> windowConverterProvider,
      Provider<WindowBufferContainer$WindowBufferContainerConverter> bufferConverterProvider) {
    this.windowConverterProvider = windowConverterProvider;
    this.bufferConverterProvider = bufferConverterProvider;
  }

  @Override
  public GraphicsObjectGetter get() {
    // Window converter first, buffer converter second, matching the constructor; since
    // GpuHost_Factory_Factory passes its getter provider through unwrapped, each
    // GpuHost.Factory.create() call asks that provider for a getter again.
    return new GraphicsObjectGetter(windowConverterProvider.get(), bufferConverterProvider.get());
  }

  public static Factory<GraphicsObjectGetter> create(
      Provider<WindowContainer$WindowContainerConverter> windowConverterProvider,
      Provider<WindowBufferContainer$WindowBufferContainerConverter> bufferConverterProvider) {
    return new GraphicsObjectGetter_Factory(windowConverterProvider, bufferConverterProvider);
  }
}
