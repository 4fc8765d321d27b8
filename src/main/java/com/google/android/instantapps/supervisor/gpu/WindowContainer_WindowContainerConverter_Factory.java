package com.google.android.instantapps.supervisor.gpu;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Factory implementation for {@code WindowContainer$WindowContainerConverter}.
 *
 */
public final class WindowContainer_WindowContainerConverter_Factory implements Factory {
  private final Provider gpuInteceptorProvider;

  @Override
  public final Object get() {
    // A new converter is built on each call. The provider goes through DoubleCheck.lazy instead of
    // being resolved here.
    return new WindowContainer$WindowContainerConverter(DoubleCheck.lazy(gpuInteceptorProvider));
  }

  private WindowContainer_WindowContainerConverter_Factory(Provider gpuInteceptorProvider) {
    this.gpuInteceptorProvider = gpuInteceptorProvider;
  }

  /**
   * The constructor is private, so instances come only from here.
   */
  public static WindowContainer_WindowContainerConverter_Factory create(Provider provider) {
    return new WindowContainer_WindowContainerConverter_Factory(provider);
  }
}
