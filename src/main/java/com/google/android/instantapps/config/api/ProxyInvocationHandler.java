package com.google.android.instantapps.config.api;

import android.os.RemoteException;

/**
 * A runnable code block for the {@link ProxyHandler#invokeMethod(Object...)} routines.
 */
public interface ProxyInvocationHandler {

  /**
   * Invokes the handled method with the given arguments.
   */
  Object invokeMethod(Object... arguments) throws RemoteException;
}
