package com.google.android.instantapps.supervisor.gpu;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Factory implementation for {@code WindowBufferContainer$WindowBufferContainerConverter}.
 *
 */
public final class WindowBufferContainer_WindowBufferContainerConverter_Factory implements Factory {
  private final Provider gpuInteceptorProvider;

  @Override
  public final Object get() {
    // Builds a new converter on every call. The provider is passed to DoubleCheck.lazy rather than
    // resolved here.
    return new WindowBufferContainer$WindowBufferContainerConverter(DoubleCheck.lazy(gpuInteceptorProvider));
  }

  private WindowBufferContainer_WindowBufferContainerConverter_Factory(Provider gpuInteceptorProvider) {
    this.gpuInteceptorProvider = gpuInteceptorProvider;
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static WindowBufferContainer_WindowBufferContainerConverter_Factory create(Provider provider) {
    return new WindowBufferContainer_WindowBufferContainerConverter_Factory(provider);
  }
}
