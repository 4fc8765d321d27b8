/*
 * Assembles a new GpuClientCreator on every get() from a GpuClientCreatorNative and a
 * GraphicsObjectStorer, each fetched from its provider at call time; create() wraps the
 * constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpuClientCreator_Factory implements Factory<GpuClientCreator> {
  /**
   * Typed to the GpuClientCreatorNative interface rather than the implementation class.
   */
  private final Provider<GpuClientCreatorNative> gpuClientCreatorNativeProvider;
  private final Provider<GraphicsObjectStorer> storerProvider;

  public GpuClientCreator_Factory(
      Provider<GpuClientCreatorNative> gpuClientCreatorNativeProvider,
      Provider<GraphicsObjectStorer> storerProvider) {
    this.gpuClientCreatorNativeProvider = gpuClientCreatorNativeProvider;
    this.storerProvider = storerProvider;
  }

  @Override
  public GpuClientCreator get() {
    // Both values go straight into GpuClientCreator's constructor, which runs each through its own
    // null check before storing it.
    return new GpuClientCreator(gpuClientCreatorNativeProvider.get(), storerProvider.get());
  }

  public static Factory<GpuClientCreator> create(
      Provider<GpuClientCreatorNative> gpuClientCreatorNativeProvider,
      Provider<GraphicsObjectStorer> storerProvider) {
    return new GpuClientCreator_Factory(gpuClientCreatorNativeProvider, storerProvider);
  }
}
