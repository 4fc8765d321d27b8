/*
 * Maps a surface handle, held in a long, to other long handles.
 */
package com.google.android.instantapps.supervisor.gpu;

public interface WindowBufferContainerNative {
  long getANativeWindow(long surface);

  long createGraphicBufferWrapper(long surface);
}
