package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.util.ArrayMap;
import android.view.WindowManager;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.Map;

import unnamed.Inject;

/**
 * Tracks and manages creation of IWindow.Stub proxies.
 */
public class WindowProxyManager {
  public static final Logger logger = new Logger("WindowProxyManager");

  public final ProcessRecordManager processRecordManager;
  public final ReflectionUtils reflectionUtils;
  /**
   * windowToProxyMap maps a real IWindow to its proxy, and proxyToUidMap maps that proxy to the
   * adding uid. Entries are added on add and dropped only on remove.
   */
  public final Map windowToProxyMap = new ArrayMap<>();
  public final Map proxyToUidMap = new ArrayMap<>();

  // Parameters whose type has this canonical name are treated as IWindow objects.
  public String iWindowClassName = "android.view.IWindow";

  @Inject
  WindowProxyManager(ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils) {
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
  }

  /**
   * Changes which parameter type is treated as IWindow for all later replacements.
   */
  void setIWindowClassNameForTest(String iWindowClassName) {
    this.iWindowClassName = iWindowClassName;
  }

  // Called when an app with the given PackageDataManager is adding a window; the actual IWindow
  // objects are replaced with new proxies bound to the calling uid.
  synchronized void replaceIWindowWithNewProxy(
      PackageDataManager packageDataManager, Method method, Object... args) {
    Class<?>[] parameterTypes = method.getParameterTypes();

    // Replace parameters that are IWindow.Stub objects with a newly created proxy.
    for (int i = 0; i < args.length; ++i) {
      // Parameters are matched by canonical type name, not by class identity.
      if (parameterTypes[i].getCanonicalName().equals(iWindowClassName)) {
        zzzw.d(windowToProxyMap.get(args[i]) == null);
        WindowProxyHandler windowProxy;
        try {
          windowProxy =
              new WindowProxyHandler(
                  (IBinder) args[i],
                  this,
                  packageDataManager,
                  processRecordManager,
                  reflectionUtils);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
        windowToProxyMap.put(args[i], windowProxy);
        // The calling uid at add time is what WindowProxyHandler later uses to find the package
        // and top activity.
        zzzw.d(proxyToUidMap.put(windowProxy, Binder.getCallingUid()) == null);
        args[i] = windowProxy;
      }
    }

    // Update the window layout params token.
    for (int i = 0; i < args.length; ++i) {
      // Runs after the IWindow loop, so a token naming a window added in this same call is already
      // mapped.
      if (parameterTypes[i].equals(WindowManager.LayoutParams.class) && args[i] != null) {
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) args[i];
        WindowProxyHandler windowProxy = (WindowProxyHandler) windowToProxyMap.get(layoutParams.token);
        if (windowProxy != null) {
          // Tokens with no tracked proxy are left unchanged.
          layoutParams.token = windowProxy;
        }
      }
    }
  }

  /**
   * Used for session calls other than add and remove. Every IWindow argument is expected to have a
   * proxy from an earlier add.
   */
  synchronized void replaceIWindowWithExistingProxy(Method method, Object... args) {
    Class<?>[] parameterTypes = method.getParameterTypes();

    // Replace parameters that are IWindow.Stub objects with their existing proxy, which must exist.
    for (int i = 0; i < args.length; ++i) {
      if (parameterTypes[i].getCanonicalName().equals(iWindowClassName)) {
        WindowProxyHandler windowProxy =
            zzzw.aa((WindowProxyHandler) windowToProxyMap.get(args[i]));
        args[i] = windowProxy;
      }
    }
  }

  /**
   * Used for "remove". The proxy is dropped from both maps, so later calls for that window no
   * longer find a proxy or a uid.
   */
  synchronized void replaceIWindowWithExistingProxyAndRemove(Method method, Object... args) {
    Class<?>[] parameterTypes = method.getParameterTypes();

    // Replace parameters that are IWindow.Stub objects with their existing proxy, which must exist,
    // and stop tracking that proxy.
    for (int i = 0; i < args.length; ++i) {
      if (parameterTypes[i].getCanonicalName().equals(iWindowClassName)) {
        WindowProxyHandler windowProxy =
            zzzw.aa((WindowProxyHandler) windowToProxyMap.remove(args[i]));
        zzzw.aa((Integer) proxyToUidMap.remove(windowProxy));
        args[i] = windowProxy;
      }
    }
  }

  /**
   * A uid exists only for proxies created by replaceIWindowWithNewProxy and not yet removed.
   */
  synchronized int getUidForIWindowProxy(WindowProxyHandler windowProxy) {
    return (Integer) zzzw.aa((Integer) proxyToUidMap.get(windowProxy));
  }
}
