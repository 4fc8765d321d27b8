package unnamed;

import android.os.RemoteException;

import com.google.android.instantapps.config.api.ProxyInvocationHandler;

/**
 * Callback used by proxy handler implementations to close proxied objects.
 */
public interface CloseHandler {

  /**
   * Handles the execution of corresponding close methods.
   *
   * @param invocationHandler The invocation handler of the proxy.
   * @param objectId The object to be closed
   * @param closeMethod The corresponding method that closes the specified object id.
   */
  void handleClose(ProxyInvocationHandler invocationHandler, int objectId, Object closeMethod)
      throws RemoteException;
}
