/*
 * Wraps the WiFi connection-info call so that the returned object's inet address, BSSID, SSID and
 * MAC address setters are called with null before the object reaches the caller. The object is
 * changed in place and then returned.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.Inject;

public class WifiManagerProxyHandler {
    private static final Logger logger;
    private static final String[] WIFI_INFO_METHODS_TO_CLEAR;
    private final ReflectionUtils reflectionUtils;

    static {
        logger = new Logger("WifiManagerProxyHandler");
        WIFI_INFO_METHODS_TO_CLEAR = new String[]{"setInetAddress", "setBSSID", "setSSID", "setMacAddress"};
    }

    public Object getConnectionInfo(ProxyHandler proxyHandler) throws RemoteException {
        Object wifiInfo = proxyHandler.invokeMethod(new Object[0]);
        if (wifiInfo != null) {
            // Each setter is tried on its own. A failure is logged and the loop moves on, so one
            // missing setter stops neither the rest nor the return. A null result skips this step
            // entirely.
            for (String methodName : WIFI_INFO_METHODS_TO_CLEAR) {
                try {
                    // An array holding one null element means the setter receives a single null
                    // argument.
                    ReflectionUtils.invokeMethodByName(wifiInfo.getClass(), wifiInfo, methodName, new Object[]{null});
                } catch (Throwable th) {
                    logger.logError(th, "Error while setting %s to null.", methodName);
                }
            }
        }
        return wifiInfo;
    }

    @Inject
    public WifiManagerProxyHandler(ReflectionUtils reflectionUtils) {
        this.reflectionUtils = reflectionUtils;
    }
}
