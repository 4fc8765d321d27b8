/*
 * Each method hands its window argument to the injected WindowProxyManager and forwards the
 * returned value in that argument's slot. All other arguments keep their values and order.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.RemoteException;

import com.google.android.instantapps.config.api.ProxyHandler;

import unnamed.Inject;

/**
 * Method handler for the IAccessibilityManager proxy. Replaces window arguments with their
 * existing proxies before forwarding the call.
 *
 * @see WindowProxyManager
 */
public class IAccessibilityManagerProxyHandler {
    private final WindowProxyManager windowProxyManager;

    @Inject
    public IAccessibilityManagerProxyHandler(WindowProxyManager windowProxyManager) {
        this.windowProxyManager = windowProxyManager;
    }

    /**
     * Three-argument form: connection and userId pass through untouched, and the forwarded call's
     * result is returned to the caller.
     */
    public Object addAccessibilityInteractionConnection(
            ProxyHandler handler, Object window, Object connection, int userId)
            throws RemoteException {

        return handler.invokeMethod(
                windowProxyManager.replaceIWindowWithExistingProxy(window), connection, userId);
    }

    /**
     * Variant with a package name: only windowToken is swapped, and the other three arguments keep
     * their order.
     */
    public Object addAccessibilityInteractionConnection(
            ProxyHandler handler,
            Object windowToken,
            Object connection,
            String packageName,
            int userId)
            throws RemoteException {

        return handler.invokeMethod(
                windowProxyManager.replaceIWindowWithExistingProxy(windowToken),
                connection,
                packageName,
                userId);
    }

    /**
     * Removal swaps the window through the same WindowProxyManager method as the add calls, and
     * returns nothing.
     */
    public void removeAccessibilityInteractionConnection(ProxyHandler handler, Object window)
            throws RemoteException {
        handler.invokeMethod(windowProxyManager.replaceIWindowWithExistingProxy(window));
    }
}
