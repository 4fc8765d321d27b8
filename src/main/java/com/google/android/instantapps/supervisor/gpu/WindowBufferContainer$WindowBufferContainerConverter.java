package com.google.android.instantapps.supervisor.gpu;

import dagger.Lazy;

import unnamed.gip;

/**
 * Holds the injected Lazy; nothing behind it is built until it is first resolved.
 */
public class WindowBufferContainer$WindowBufferContainerConverter {

  public final Lazy nativeImplProvider;

  @gip
  public WindowBufferContainer$WindowBufferContainerConverter(Lazy lazy) {
    this.nativeImplProvider = lazy;
  }
}
