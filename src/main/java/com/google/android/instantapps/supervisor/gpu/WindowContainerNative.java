/*
 * Converts between surface handles and ANativeWindow handles, both held as longs.
 */
package com.google.android.instantapps.supervisor.gpu;

public interface WindowContainerNative {
  long upCastSurface(long surface);

  long downCastANativeWindow(long anativeWindow);
}
