/*
 * Owns one child process's GPU host. Construction only records its collaborators and settings.
 * attach passes the child connection to the graphics getter, describeProcess asks the native host
 * for the GL calls it recorded, and close destroys the host by channel name. A null creator or
 * getter, as in DISABLED, turns each method into a no-op or a null result.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The GPU host that serves one isolated process's graphics over its own channel (the tree's
 * gpu.GpuHost under the name IsolatedProcessPreparer and the process records use): it hands the
 * child connection to the graphics getter and destroys the native host once, when closed.
 * DISABLED is the no-op host used while GPU proxying is off.
 */
public final class ConnectionController implements ClosableResource {
  /** Numbers the channels of this process: GPU_CHANNEL_0, GPU_CHANNEL_1, ... */
  public static final AtomicInteger channelCounter = new AtomicInteger();

  /**
   * Built with a null creator and getter, no channel name, empty proxy params and pid 0, so
   * attach, describeProcess and close do nothing beyond returning null. It is shared by every
   * caller and holds no host.
   */
  public static final ConnectionController DISABLED =
      new ConnectionController(null, null, null, GpuProxyParams.EMPTY, 0, null, null);

  private final GpuHostCreatorNativeImpl hostCreator;
  private final GraphicsObjectGetter getter;
  public final String channelName;
  public final GpuProxyParams gpuProxyParams;
  public final int childPid;
  public final LoggingContext loggingContext;
  public final Object settings;
  /**
   * Set by the first close. compareAndSet lets only one caller reach destroyGpuHost, even when
   * several threads close at once.
   */
  private final AtomicBoolean closed = new AtomicBoolean();

  public ConnectionController(GpuHostCreatorNativeImpl hostCreator, GraphicsObjectGetter getter,
      String channelName, GpuProxyParams gpuProxyParams, int childPid,
      LoggingContext loggingContext, Object settings) {
    this.hostCreator = hostCreator;
    this.getter = getter;
    this.channelName = channelName;
    this.gpuProxyParams = gpuProxyParams;
    this.childPid = childPid;
    this.loggingContext = loggingContext;
    this.settings = settings;
  }

  /** Lets the graphics getter reach the child process. */
  public final void attach(IChildProcessConnection connection) {
    if (getter != null) {
      getter.setConnection(connection);
    }
  }

  /** The GL calls the host recorded for the process (a dump for crash reports), or null. */
  public final String describeProcess(int uid) {
    // The uid is passed through unchanged. With no host there is nothing recorded, and null comes
    // back.
    return hostCreator == null ? null : hostCreator.dumpGlCallForUid(uid);
  }

  @Override
  public final void close() {
    // The null check comes first, so closing DISABLED never sets the flag. A second close finds
    // the flag already set and returns without touching the native host.
    if (hostCreator != null && closed.compareAndSet(false, true)) {
      hostCreator.destroyGpuHost(channelName);
    }
  }
}
