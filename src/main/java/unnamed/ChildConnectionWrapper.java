/*
 * Forwards the child-process connection's calls to the wrapped delegate unchanged and adds a
 * close() that releases the binding the connection came from. The context and serviceConnection
 * fields are kept only so close() can pass them to Context.unbindService. close() is synchronized
 * and guarded by the closed flag, so repeated or concurrent closes unbind once. The forwarding
 * methods never read closed, so calls still reach the delegate after close.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.event.IEventReceiver;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;

import java.util.Map;

/** Simple forwarding of service interface. */
public final class ChildConnectionWrapper implements IChildProcessConnection, ClosableResource {
  private final IChildProcessConnection delegate;
  private final ServiceConnection serviceConnection;
  private final Context context;
  /**
   * Set once the binding has been released; it is read and written only inside the synchronized
   * close().
   */
  private boolean closed;

  public ChildConnectionWrapper(
      IChildProcessConnection delegate, ServiceConnection serviceConnection, Context context) {
    this.delegate = delegate;
    this.serviceConnection = serviceConnection;
    this.context = context;
  }

  @Override
  public IBinder asBinder() {
    // Returns the delegate's own binder, so anyone talking to the connection through asBinder
    // reaches the delegate directly and not this wrapper.
    return delegate.asBinder();
  }

  @Override
  public synchronized void close() {
    if (!closed) {
      // The unbind happens before closed is set, so if unbindService throws, closed stays false
      // and a later close() tries again.
      context.unbindService(serviceConnection);
      closed = true;
    }
  }

  @Override
  public int getPid() throws RemoteException {
    return delegate.getPid();
  }

  @Override
  public void loadAtomPaths(String[] atomPaths, String[] atomDexPaths) {
    delegate.loadAtomPaths(atomPaths, atomDexPaths);
  }

  @Override
  public int getUid() throws RemoteException {
    return delegate.getUid();
  }

  @Override
  public void prepareIsolatedProcess(
      IBinder instantContext,
      ParcelableBinder instantWindowRegistry,
      GpuProxyParams gpuParams,
      LoggingConfig loggingConfig,
      Map pseudoFileRedirects,
      ParcelFileDescriptor urandomFd,
      ParcelFileDescriptor fusePid,
      IEventReceiver eventReceiver,
      ServiceBlocker serviceBlocker,
      ParcelableDebugPreferences debugPreferences) {
    // The arguments are passed in the same order the interface declares them, and the descriptors
    // and binders are handed over as received; this wrapper neither duplicates nor closes them.
    delegate.prepareIsolatedProcess(
        instantContext,
        instantWindowRegistry,
        gpuParams,
        loggingConfig,
        pseudoFileRedirects,
        urandomFd,
        fusePid,
        eventReceiver,
        serviceBlocker,
        debugPreferences);
  }

  @Override
  public void setupWithApplicationInfo(
      ApplicationInfo applicationInfo, String packageName, boolean preserveResources, int userId) {
    delegate.setupWithApplicationInfo(applicationInfo, packageName, preserveResources, userId);
  }

  @Override
  public WindowContainer getWindow(long windowHandle) throws RemoteException {
    return delegate.getWindow(windowHandle);
  }

  @Override
  public WindowBufferContainer getWindowBuffer(long windowBufferHandle) throws RemoteException {
    return delegate.getWindowBuffer(windowBufferHandle);
  }

  @Override
  public void setLogFd(ParcelFileDescriptor fd) {
    throw new NullPointerException();
  }
}
