package com.google.android.instantapps.supervisor.gpu;

/**
 * JNI Interface for creating the GPU client.
 */
public interface GpuClientCreatorNative {
  /** Clears the GL implementation pointer. */
  void clearGlImpl(long glImplPointer);

  /** Creates the GPU client. */
  boolean create(String channelName, int socketHostFileDescriptor, GraphicsObjectStorer storer);
}
