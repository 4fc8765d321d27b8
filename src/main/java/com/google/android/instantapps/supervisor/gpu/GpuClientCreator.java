package com.google.android.instantapps.supervisor.gpu;

import android.util.Log;

import com.google.android.instantapps.util.Preconditions;

import javax.inject.Inject;

/**
 * Creates the GPU client for an app.
 */
public class GpuClientCreator {

  private final GpuClientCreatorNative gpuClientCreatorNative;
  private final GraphicsObjectStorer storer;

  @Inject
  GpuClientCreator(GpuClientCreatorNative gpuClientCreatorNative, GraphicsObjectStorer storer) {
    this.gpuClientCreatorNative =
        Preconditions.checkNotNull(gpuClientCreatorNative, "null native implementation");
    this.storer = Preconditions.checkNotNull(storer, "null storer");
  }

  /**
   * Create the GPU client which connects to the host.
   *
   * @param gpuProxyParams The params that were returned from the host.
   * @return true iff it was successful, or if no proxying is requested.
   */
  public boolean create(GpuProxyParams gpuProxyParams) {
    // No proxying counts as success, so callers get true and go on without a GPU client.
    if (!gpuProxyParams.setUpProxying()) {
      Log.w("Supervisor", "GpuProxyParams.setUpProxying == false, not setting up proxy.");
      return true;
    }

    // These match the host-side checks: a zero pointer or negative descriptor never reaches native
    // code, while descriptor 0 passes.
    Preconditions.checkArgument(
        gpuProxyParams.getGlImplPointer() != 0, "invalid implementation pointer");
    Preconditions.checkArgument(gpuProxyParams.getGpuHostFd() > -1, "invalid GpuHost socket fd");

    // Clear the GL implementation pointer before creating the GpuClient.
    gpuClientCreatorNative.clearGlImpl(gpuProxyParams.getGlImplPointer());

    // The channel name is checked only after clearGlImpl has run, so a null name fails with the
    // pointer already cleared.
    return gpuClientCreatorNative.create(
        Preconditions.checkNotNull(gpuProxyParams.getChannelName(), "invalid channel name"),
        gpuProxyParams.getGpuHostFd(),
        storer);
  }
}
