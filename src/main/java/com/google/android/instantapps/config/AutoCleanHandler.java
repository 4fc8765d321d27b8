package com.google.android.instantapps.config;

import com.google.android.instantapps.config.api.ProxyInvocationHandler;

/** Handles auto cleaning of {@link ProxyInvocationHandler}s. */
public interface AutoCleanHandler {
  /**
   * Performs any necessary cleaning on the object mapped to token.
   */
  void handleClose(ProxyInvocationHandler proxyInvocationHandler, int type, Object token)
      throws Exception;
}
