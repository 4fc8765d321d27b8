/*
 * Tracks one bound isolated service by acting as its ServiceConnection. A connect callback stores
 * the binder and completes a future; a disconnect callback clears the binder, fails that future
 * and runs the queued disconnect listeners. A second future reports when the isolated process is
 * prepared, and it is filled in once from outside. The binder and GPU host are volatile, so other
 * threads can read them through the getters.
 */
package com.google.android.instantapps.supervisor.process;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedService;
import com.google.android.instantapps.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Maintains an instance of a launched IsolatedService. Contains references to the isolated
 * service binder and GPU host.
 */
public class IsolatedConnection implements ServiceConnection {

  private final Class<? extends IsolatedService> isolatedServiceClass;
  private final Logger logger = new Logger("IsolatedConnection");
  /**
   * A SettableFuture keeps only its first result, so after a connect a later disconnect cannot
   * turn it into a failure, and it can still reach callers through the getter.
   */
  private final SettableFuture<Void> onServiceConnectedFuture = SettableFuture.create();
  /**
   * Filled only through setIsolatedProcessPreparedFuture, which mirrors the result of whatever
   * future it is given.
   */
  private final SettableFuture<Void> prepareIsolatedProcessFuture = SettableFuture.create();
  /**
   * A concurrent queue, so listeners can be added from any thread while a disconnect drains it.
   * Each listener runs once at most and is removed as it runs.
   */
  private final Queue<Runnable> disconnectListeners = new ConcurrentLinkedQueue<>();

  private LoggingContext loggingContext;
  @Nullable private volatile IBinder isolatedServiceBinder;
  private volatile GpuHost gpuHost;

  public IsolatedConnection(
      Class<? extends IsolatedService> isolatedServiceClass, LoggingContext loggingContext) {
    this.isolatedServiceClass = isolatedServiceClass;
    this.loggingContext = loggingContext;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    logger.d("Isolated service: '%s' connected", className);
    this.isolatedServiceBinder = service;
    onServiceConnectedFuture.set(null);
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    logger.e("Isolated service: '%s' abnormally disconnected.", className);
    loggingContext.logEvent(803);
    // From here on, getBinder returns null, so callers must check for null before using it.
    isolatedServiceBinder = null;
    onServiceConnectedFuture.setException(new DisconnectedException());
    // poll removes each listener before it runs, on the callback's thread. A listener added after
    // the queue is drained waits for a later disconnect.
    while (true) {
      Runnable disconnectListener = disconnectListeners.poll();
      if (disconnectListener == null) {
        return;
      }
      disconnectListener.run();
    }
  }

  public void addDisconnectListener(Runnable disconnectListener) {
    disconnectListeners.add(disconnectListener);
  }

  public Class<? extends IsolatedService> getIsolatedServiceClass() {
    return isolatedServiceClass;
  }

  @Nullable
  public IBinder getBinder() {
    return isolatedServiceBinder;
  }

  public GpuHost getGpuHost() {
    return gpuHost;
  }

  public void setGpuHost(GpuHost gpuHost) {
    this.gpuHost = gpuHost;
  }

  public ListenableFuture<Void> getPrepareIsolatedProcessFuture() {
    return prepareIsolatedProcessFuture;
  }

  public ListenableFuture<Void> getOnServiceConnectedFuture() {
    return onServiceConnectedFuture;
  }

  public void setIsolatedProcessPreparedFuture(ListenableFuture<Void> future) {
    // setFuture returns false once this future is set or cancelled, so checkState throws on a
    // second call. The method may be called only once.
    Preconditions.checkState(prepareIsolatedProcessFuture.setFuture(future));
  }

  /** An exception which is set on the onServiceConnectedFuture when the service disconnects. */
  public static class DisconnectedException extends Exception {}
}
