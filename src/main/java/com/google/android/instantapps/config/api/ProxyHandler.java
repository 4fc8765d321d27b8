package com.google.android.instantapps.config.api;

import unnamed.AutoCleanRegistry;

/**
 * Interface to implement in order to customize and handle API calls.
 */
public interface ProxyHandler extends ProxyInvocationHandler, AutoCleanRegistry {}
