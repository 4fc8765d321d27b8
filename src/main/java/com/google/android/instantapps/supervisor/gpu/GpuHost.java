package com.google.android.instantapps.supervisor.gpu;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.instantapps.common.OnceCloseable;
import com.google.android.instantapps.common.SafeCloseable;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.util.Preconditions;

import dagger.Lazy;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Represents a GpuHost that is serving graphics for a specific client in a
 * connection.
 */
public class GpuHost implements SafeCloseable {
  // Used to generate a unique channel name for each host.
  private static final AtomicInteger channelSequence = new AtomicInteger(1);

  /**
   * No-op host shared by every caller while proxying is off. Its native creator, getter and
   * channel name are null, so these overrides keep the base methods' null checks from failing.
   * That also makes close() harmless.
   */
  private static final GpuHost NULL_HOST = new GpuHost(null, null, null, GpuProxyParams.dontProxy()) {
    @Override
    public void setConnection(IChildProcessConnection connection) {}

    @Override
    public void destroyGpuHost() {}
  };
  @Nullable private final GpuHostCreatorNative gpuHostCreatorNative;
  @Nullable private final GraphicsObjectGetter getter;
  @Nullable private final String gpuChannelName;

  private final GpuProxyParams gpuProxyParams;
  /**
   * close() reaches destroyGpuHost only through this OnceCloseable.
   */
  private final OnceCloseable lifetime =
      new OnceCloseable() {
        @Override
        protected void doClose() {
          destroyGpuHost();
        }
      };

  private GpuHost(@Nullable GpuHostCreatorNative gpuHostCreatorNative,
      @Nullable GraphicsObjectGetter getter, @Nullable String gpuChannelName,
      GpuProxyParams gpuProxyParams) {
    this.gpuHostCreatorNative = gpuHostCreatorNative;
    this.getter = getter;
    this.gpuChannelName = gpuChannelName;
    this.gpuProxyParams = gpuProxyParams;
  }

  /** Sets the IChildProcessConnection for this. */
  public void setConnection(IChildProcessConnection connection) {
    Preconditions.checkNotNull(getter, "null getter")
        .setConnection(Preconditions.checkNotNull(connection, "null connection"));
  }

  public GpuProxyParams getGpuProxyParams() {
    return gpuProxyParams;
  }

  /** Destroys the native host for this channel. */
  public void destroyGpuHost() {
    Preconditions.checkNotNull(gpuHostCreatorNative, "null gpuHostCreatorNative")
        .destroyGpuHost(Preconditions.checkNotNull(gpuChannelName, "null gpuChannelName"));
  }

  @Override
  public void close() {
    lifetime.close();
  }

  /**
   * The first call gives "GPU_CHANNEL_1", then "GPU_CHANNEL_2". The atomic counter keeps names
   * distinct across threads.
   */
  private static String newChannelName() {
    return String.format("GPU_CHANNEL_%d", channelSequence.getAndIncrement());
  }

  /** Creates a new host, and supporting helper methods. */
  public static class Factory {
    private final SafePhenotypeFlag<Boolean> enableGpuProxying;
    private final Provider<GraphicsObjectGetter> getterProvider;
    private final Lazy<GpuHostCreatorNative> gpuHostCreatorNative;

    @Inject
    public Factory(
        Provider<GraphicsObjectGetter> getterProvider,
        Lazy<GpuHostCreatorNative> gpuHostCreatorNative,
        SafePhenotypeFlag<Boolean> enableGpuProxying) {
      this.gpuHostCreatorNative = gpuHostCreatorNative;
      this.getterProvider = getterProvider;
      this.enableGpuProxying = enableGpuProxying;
    }

    /**
     * Creates a new GpuHost in the target process.
     *
     * @return the new host, or a no-op host if GPU proxying is disabled.
     */
    public GpuHost create() {
      // The flag is read on every create(), so a change affects later hosts only. While it is off,
      // the lazy native creator is never obtained.
      if (enableGpuProxying.get()) {
        String channelName = newChannelName();
        // The same getter goes to the native host and is kept for setConnection.
        GraphicsObjectGetter getter = getterProvider.get();
        GpuProxyParams gpuProxyParams =
            getGpuProxyParams(channelName, gpuHostCreatorNative.get(), getter);

        // A real host is returned even when the params fell back to dontProxy, so closing it still
        // asks native code to destroy this channel.
        return new GpuHost(gpuHostCreatorNative.get(), getter, channelName, gpuProxyParams);
      }
      return GpuHost.NULL_HOST;
    }
  }

  /**
   * If all is successful, returns params containing the created host's file descriptor,
   * channel name and GL implementation pointer. If this fails, GPU proxying is turned off for
   * the client by returning params that don't proxy; if only the ParcelFileDescriptor creation
   * fails, the host is also destroyed.
   */
  private static GpuProxyParams getGpuProxyParams(
      String channelName, GpuHostCreatorNative hostCreator, GraphicsObjectGetter getter) {
    int gpuHostFd = hostCreator.createGpuHost(channelName, getter);

    // Zero is accepted as a descriptor; only negative values are rejected.
    if (gpuHostFd < 0) {
      Log.e("Supervisor", "received invalid file descriptor from CreateHost");
      return GpuProxyParams.dontProxy();
    }

    long glImplPointer = hostCreator.getGlImplPointer();

    if (glImplPointer == 0) {
      Log.e("Supervisor", "received null glImplPointer");
      return GpuProxyParams.dontProxy();
    }

    GpuProxyParams gpuProxyParams;
    try {
      gpuProxyParams = GpuProxyParams.proxyTo(gpuHostFd, channelName, glImplPointer);
    } catch (IOException e) {
      Log.e("Supervisor", "unable to create ParcelFileDescriptor", e);
      hostCreator.destroyGpuHost(channelName);
      gpuProxyParams = GpuProxyParams.dontProxy();
    }

    return gpuProxyParams;
  }
}
