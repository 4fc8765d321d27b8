/*
 * Lets a remote child-process connection be used as a SafeCloseable. Each interface method
 * forwards its arguments unchanged to the wrapped connection and returns its result, and close
 * unbinds the service from the context it was bound with. The only mutable state is the isClosed
 * flag, which close reads and writes under this object's lock. The forwarding methods never check
 * that flag, so calls after close go straight to the wrapped connection.
 */
package com.google.android.instantapps.supervisor.process;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.google.android.instantapps.common.SafeCloseable;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;

import java.util.Map;

/**
 * Decorates a ChildProcessConnection stub with a creating context to allow it to be automatically
 * closeable. Closing unbinds the service connection.
 */
public class ChildProcessConnectionCloseable
    implements SafeCloseable, IChildProcessConnection {

  /**
   * The remote stub that every interface call forwards to, including asBinder, so this wrapper
   * reports the same binder as the connection it wraps.
   */
  private final IChildProcessConnection wrappedConnection;
  /**
   * Passed back to Context.unbindService on close; Android matches the unbind against the
   * ServiceConnection that was given to bindService, so it must be that same object.
   */
  private final ServiceConnection serviceConnection;
  private final Context context;

  /**
   * Guarded by this object's lock in close. It keeps close to a single unbind, because unbinding a
   * connection that is no longer bound makes Android throw IllegalArgumentException.
   */
  private boolean isClosed;

  public ChildProcessConnectionCloseable(
      IChildProcessConnection wrappedConnection,
      ServiceConnection serviceConnection,
      Context context) {
    this.wrappedConnection = wrappedConnection;
    this.serviceConnection = serviceConnection;
    this.context = context;
  }

  @Override
  public int getUid() throws RemoteException {
    return wrappedConnection.getUid();
  }

  @Override
  public int getPid() throws RemoteException {
    return wrappedConnection.getPid();
  }

  @Override
  public void prepareIsolatedProcess(
      IBinder supervisorProxy,
      ParcelableBinder securityService,
      GpuProxyParams gpuProxyParams,
      LoggingConfig loggingConfig,
      Map extras,
      @Nullable ParcelFileDescriptor logFd,
      ParcelFileDescriptor logdFd,
      byte[] challenge)
      throws RemoteException {
    // Arguments go through in the declared order; logFd is marked nullable and is forwarded as is,
    // even when null.
    wrappedConnection.prepareIsolatedProcess(
        supervisorProxy,
        securityService,
        gpuProxyParams,
        loggingConfig,
        extras,
        logFd,
        logdFd,
        challenge);
  }

  @Override
  public void setupWithApplicationInfo(ApplicationInfo applicationInfo, boolean useResourcePatch)
      throws RemoteException {
    wrappedConnection.setupWithApplicationInfo(applicationInfo, useResourcePatch);
  }

  @Override
  public void loadAtomPaths(String[] atomPaths, boolean monoSplitCompat) throws RemoteException {
    wrappedConnection.loadAtomPaths(atomPaths, monoSplitCompat);
  }

  @Override
  public WindowContainer getWindow(long id) throws RemoteException {
    return wrappedConnection.getWindow(id);
  }

  @Override
  public WindowBufferContainer getWindowBuffer(long id) throws RemoteException {
    return wrappedConnection.getWindowBuffer(id);
  }

  @Override
  public void setLogFd(ParcelFileDescriptor fd) throws RemoteException {
    wrappedConnection.setLogFd(fd);
  }

  @Override
  public IBinder asBinder() {
    return wrappedConnection.asBinder();
  }

  @Override
  public synchronized void close() {
    // The check and the flag write run under the method's lock, so two threads closing at once
    // still unbind only once.
    if (!isClosed) {
      context.unbindService(serviceConnection);
      isClosed = true;
    }
  }
}
