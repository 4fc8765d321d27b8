/*
 * Keeps a Lazy handle to a native helper, so constructing the converter does not build the helper.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Holds the lazily built native helper that turns window pointers into Surfaces and back; nothing
 * behind it is built until it is first resolved.
 */
public class WindowContainer$WindowContainerConverter {

  /**
   * Raw Lazy type: callers cast what get() returns. Dagger's Lazy builds on the first get() and
   * returns that same instance afterwards.
   */
  public final Lazy nativeImplProvider;

  @Inject
  public WindowContainer$WindowContainerConverter(Lazy nativeImplProvider) {
    this.nativeImplProvider = nativeImplProvider;
  }
}
