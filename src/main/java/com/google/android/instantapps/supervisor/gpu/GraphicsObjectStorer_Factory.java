/*
 * Constructs a new GraphicsObjectStorer on every get() from the same two converter types
 * GraphicsObjectGetter_Factory uses, fetching each from its provider when get() runs; create()
 * wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphicsObjectStorer_Factory implements Factory<GraphicsObjectStorer> {
  private final Provider<WindowContainer$WindowContainerConverter> windowConverterProvider;
  private final Provider<WindowBufferContainer$WindowBufferContainerConverter>
      bufferConverterProvider;

  public GraphicsObjectStorer_Factory(
      Provider<WindowContainer$WindowContainerConverter> windowConverterProvider,
      Provider<WindowBufferContainer$WindowBufferContainerConverter> bufferConverterProvider) {
    this.windowConverterProvider = windowConverterProvider;
    this.bufferConverterProvider = bufferConverterProvider;
  }

  @Override
  public GraphicsObjectStorer get() {
    // GpuClientCreator passes its storer to GpuClientCreatorNative.create together with the
    // channel name and host descriptor, so a storer built here can be the one handed to that
    // native call.
    return new GraphicsObjectStorer(windowConverterProvider.get(), bufferConverterProvider.get());
  }

  public static Factory<GraphicsObjectStorer> create(
      Provider<WindowContainer$WindowContainerConverter> windowConverterProvider,
      Provider<WindowBufferContainer$WindowBufferContainerConverter> bufferConverterProvider) {
    return new GraphicsObjectStorer_Factory(windowConverterProvider, bufferConverterProvider);
  }
}
