package com.google.android.instantapps.supervisor.gpu;

/**
 * JNI Interface for calling methods on the GpuHost.
 */
public interface GpuHostCreatorNative {
  /** Attempts to create the GPU host and returns its file descriptor. */
  int createGpuHost(String channelName, GraphicsObjectGetter objectGetter);

  /**
   * GpuHost treats a zero result as failure and disables proxying.
   */
  long getGlImplPointer();
  void destroyGpuHost(String channelName);
}
