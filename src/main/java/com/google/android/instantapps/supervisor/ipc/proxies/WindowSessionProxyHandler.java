/*
 * Handles every method called on a wrapped window session before passing it to the real session
 * object. Each call is checked against an allow list, and any LayoutParams argument has its
 * package name set to the supervisor's. IWindow arguments are then swapped for proxies through
 * WindowProxyManager, and the parameters are run through the default transformer with the caller's
 * uid before the call is invoked by reflection. Calls that add a window create and register new
 * proxies, remove stops tracking the proxy, and all other calls reuse the existing one.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Binder;
import android.view.WindowManager;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.Set;

import unnamed.MethodInvocationException;

/**
 * Handles invocations on the IWindowSession interface by transforming the parameters before
 * forwarding the calls to the Android system service.
 */
public class WindowSessionProxyHandler implements MethodInvocationStub$MethodHandler {

  public static final Logger logger = new Logger("WindowSessionProxyHandler");
  /**
   * Methods in this set add a window, so their IWindow arguments get newly created proxies bound
   * to the calling uid.
   */
  public static final Set ADD_WINDOW_METHOD_NAMES =
      zzzw.b(new String[] {
          "add",
          "addToDisplay",
          "addWithoutInputChannel",
          "addToDisplayWithoutInputChannel"});

  /**
   * Method names outside this set go to the sandbox enforcer's unsupported method policy before
   * anything else runs.
   */
  public static final Set WHITELISTED_METHOD_NAMES =
      zzzw.b(new String[] {
          "add",
          "addToDisplay",
          "addWithoutInputChannel",
          "addToDisplayWithoutInputChannel",
          "remove",
          "relayout",
          "performDeferredDestroy",
          "outOfMemory",
          "setTransparentRegion",
          "setInsets",
          "getDisplayFrame",
          "finishDrawing",
          "setInTouchMode",
          "getInTouchMode",
          "performHapticFeedback",
          "prepareDrag",
          "performDrag",
          "reportDropResult",
          "dragRecipientEntered",
          "dragRecipientExited",
          "setWallpaperPosition",
          "wallpaperOffsetsComplete",
          "setWallpaperDisplayOffset",
          "sendWallpaperCommand",
          "wallpaperCommandComplete",
          "onRectangleOnScreenRequested",
          "getWindowId",
          "pokeDrawLock",
          "getCoverStateSwitch",
          "getContentFrame",
          "relayoutEx",
          "prepareToReplaceWindows",
          "repositionChild",
          "cancelDragAndDrop",
          "startMovingTask",
          "updatePointerIcon"});

  public final String supervisorPackageName;
  public final Object proxy;
  public final MethodParamTransformer transformer;
  public final ReflectionUtils reflectionUtils;
  public final WindowProxyManager windowProxyManager;
  public final PackageDataManager packageDataManager;
  public final SandboxEnforcer sandboxEnforcer;

  WindowSessionProxyHandler(
      String supervisorPackageName,
      Object proxy,
      MethodParamTransformer transformer,
      ReflectionUtils reflectionUtils,
      WindowProxyManager windowProxyManager,
      PackageDataManager packageDataManager,
      SandboxEnforcer sandboxEnforcer) {
    this.supervisorPackageName = supervisorPackageName;
    this.proxy = zzzw.aa(proxy);
    this.transformer = transformer;
    this.reflectionUtils = reflectionUtils;
    this.windowProxyManager = windowProxyManager;
    this.packageDataManager = packageDataManager;
    this.sandboxEnforcer = sandboxEnforcer;
  }

  @Override
  public Object handleMethod(Method method, Object... args) throws MethodInvocationException {
    // Only the method name is compared, so every overload with an allowed name passes.
    if (!WHITELISTED_METHOD_NAMES.contains(method.getName())) {
      sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
    }
    overridePackageName(method, args);

    if (ADD_WINDOW_METHOD_NAMES.contains(method.getName())) {
      windowProxyManager.replaceIWindowWithNewProxy(packageDataManager, method, args);
    } else if (method.getName().equals("remove")) {
      windowProxyManager.replaceIWindowWithExistingProxyAndRemove(method, args);
    } else {
      windowProxyManager.replaceIWindowWithExistingProxy(method, args);
    }

    // Transformation runs after the IWindow swap, so the transformer sees the proxies rather than
    // the app's own binders.
    transformer.transformMethodParamsDefault(method, args, Binder.getCallingUid());
    return ReflectionUtils.invokeMethod(this.proxy, method, args);
  }

  @Override
  public Method lookupMethod(String className, String methodName, Class[] parameterTypes) {
    // The lookup uses the real session's class and ignores className, so the stub resolves methods
    // against the object that calls are forwarded to.
    return ReflectionUtils.findMethod(proxy.getClass(), methodName, parameterTypes);
  }

  private void overridePackageName(Method method, Object... args) {
    Class<?>[] parameterTypes = method.getParameterTypes();
    for (int i = 0; i < parameterTypes.length; i++) {
      // The type is matched by its binary name as a string. A null LayoutParams argument is left
      // as it is.
      if (parameterTypes[i].getName().equals("android.view.WindowManager$LayoutParams")) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) args[i];
        if (lp != null) {
          lp.packageName = supervisorPackageName;
        }
      }
    }
  }
}
