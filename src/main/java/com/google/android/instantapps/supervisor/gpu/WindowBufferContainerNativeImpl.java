/*
 * Forwards each window-buffer call to a static native method, passing the long handle through
 * unchanged and returning the native result. The library loader is handed to the superclass at
 * construction.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Inject;

import unnamed.NativeLibraryInitializer;

public class WindowBufferContainerNativeImpl extends NativeLibraryInitializer implements WindowBufferContainerNative {

  @Inject
  public WindowBufferContainerNativeImpl(LibraryLoader libraryLoader) {
    super(libraryLoader);
  }

  public static native long getANativeWindowNative(long j);

  public static native long createGraphicBufferWrapperNative(long j);

  @Override
  public long getANativeWindow(long surface) {
    return getANativeWindowNative(surface);
  }

  @Override
  public long createGraphicBufferWrapper(long surface) {
    return createGraphicBufferWrapperNative(surface);
  }
}
