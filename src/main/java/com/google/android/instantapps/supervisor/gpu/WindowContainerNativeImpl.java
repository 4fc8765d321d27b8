/*
 * Converts between two kinds of native handle by passing each interface method straight to a
 * matching static native method. Both directions take and return raw long values, and the
 * superclass receives the library loader.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Inject;

import unnamed.NativeLibraryInitializer;

public class WindowContainerNativeImpl extends NativeLibraryInitializer implements WindowContainerNative {

  @Inject
  public WindowContainerNativeImpl(LibraryLoader libraryLoader) {
    super(libraryLoader);
  }

  public static native long upCastSurfaceNative(long j);

  public static native long downCastANativeWindowNative(long j);

  @Override
  public long upCastSurface(long surface) {
    return upCastSurfaceNative(surface);
  }

  @Override
  public long downCastANativeWindow(long anativeWindow) {
    return downCastANativeWindowNative(anativeWindow);
  }
}
