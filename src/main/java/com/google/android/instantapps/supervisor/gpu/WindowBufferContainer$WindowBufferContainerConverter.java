/*
 * Holds an injected Lazy as a public final field, so callers can resolve its value on first use
 * instead of at construction.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.Lazy;

import javax.inject.Inject;

public class WindowBufferContainer$WindowBufferContainerConverter {

  public final Lazy nativeImplProvider;

  @Inject
  public WindowBufferContainer$WindowBufferContainerConverter(Lazy lazy) {
    this.nativeImplProvider = lazy;
  }
}
