/*
 * Holds what is needed to undo one auto-cleaned open: the token, the object that was opened, and a
 * factory that resolves the matching close method. close() resolves that method from the token and
 * invokes it on the target.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper.AutoCleanCloserData;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper.AutoCleanCloserDataFactory;

import unnamed.ClosableResource;

/**
 * Attached to a process record for an @AutoClean OPEN: when the record closes, the service's
 * close method for the token is looked up and called on the registered object.
 */
final class AutoCleanCloser implements ClosableResource {

  private static final Logger sLogger = new Logger("AutoCleanCloser");

  private final int token;
  private final Object target;
  private final AutoCleanCloserDataFactory closerDataFactory;
  /**
   * Used here only in the failure log message, to identify where the token came from.
   */
  private final Object handler;

  AutoCleanCloser(
      int token, Object target, AutoCleanCloserDataFactory closerDataFactory, Object handler) {
    this.token = token;
    this.target = target;
    this.closerDataFactory = closerDataFactory;
    this.handler = handler;
  }

  @Override
  public void close() {
    // The close data is resolved from the token at close time, not when the closer is built.
    AutoCleanCloserData closerData = closerDataFactory.create(token);
    try {
      // Only RemoteException is caught and logged, and close() then returns normally. Any other
      // exception propagates to whoever is closing the record.
      closerData.closeHandler.invokeMethod(target);
    } catch (RemoteException e) {
      sLogger.error(e, "Failed to auto clean %s with token %s (handler %s)",
          closerData.proxyMethod.name, token, handler);
    }
  }
}
