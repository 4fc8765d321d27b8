package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.instantapps.config.ProxyInvocationHandler;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.MethodInvocationException;
import unnamed.Inject;

/**
 * Proxies WifiManager calls for the Instant App and clears network details from the WifiInfo
 * objects it returns.
 */
public class WifiManagerProxyHandler {

  /**
   * The WifiInfo setters that are invoked with null to clear network details from the returned
   * object.
   */
  public static final String[] WIFI_INFO_METHODS_TO_CLEAR =
      new String[] {"setInetAddress", "setBSSID", "setSSID", "setMacAddress"};

  public final ReflectionUtils reflectionUtils;

  @Inject
  public WifiManagerProxyHandler(ReflectionUtils reflectionUtils) {
    this.reflectionUtils = reflectionUtils;
  }

  @UsedByReflection
  public Object getConnectionInfo(ProxyInvocationHandler proxyInvocationHandler)
      throws MethodInvocationException {
    Object wifiInfo = proxyInvocationHandler.invokeMethod();
    for (String method : WIFI_INFO_METHODS_TO_CLEAR) {
      // Each setter gets a single null argument, so the WifiInfo handed to the app has no address,
      // BSSID, SSID or MAC. A null result from the underlying call throws here before any setter
      // runs.
      reflectionUtils.invokeMethodByName(wifiInfo.getClass(), wifiInfo, method, new Object[] {null});
    }
    return wifiInfo;
  }
}
