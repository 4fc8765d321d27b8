/*
 * Intercepts openSession on the window manager interface. It forwards the call with its three
 * arguments to the real service, then wraps the returned session in a MethodInvocationStub backed
 * by a WindowSessionProxyHandler. That handler gets the same injected collaborators, so every
 * later session call from the Instant App goes through its parameter rewriting and window proxy
 * tracking before reaching the system session.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.instantapps.config.ProxyInvocationHandler;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.MethodInvocationException;
import unnamed.Inject;

/**
 * Creates a transformed window session to be passed to the Instant App by modifying the intercepted
 * non-null properties to use the correct values where applicable (e.g. it should use the supervisor
 * package name for the {@code packageName} property).
 */
public class WindowManagerProxyHandler {

  public final ReflectionUtils reflectionUtils;
  public final MethodParamTransformer methodParamTransformer;
  public final WindowProxyManager windowProxyManager;
  public final PackageDataManager packageDataManager;
  public final SandboxEnforcer sandboxEnforcer;

  @Inject
  public WindowManagerProxyHandler(
      MethodParamTransformer methodParamTransformer,
      ReflectionUtils reflectionUtils,
      WindowProxyManager windowProxyManager,
      PackageDataManager packageDataManager,
      SandboxEnforcer sandboxEnforcer) {
    this.methodParamTransformer = methodParamTransformer;
    this.reflectionUtils = reflectionUtils;
    this.windowProxyManager = windowProxyManager;
    this.packageDataManager = packageDataManager;
    this.sandboxEnforcer = sandboxEnforcer;
  }

  /**
   * Invoked by reflection when the intercepted interface receives openSession. The three arguments
   * are passed through unchanged and in order.
   */
  @UsedByReflection
  public Object openSession(
      ProxyInvocationHandler proxyInvocationHandler,
      Object arg0,
      Object arg1,
      Object arg2) throws MethodInvocationException {
    Object windowSession = proxyInvocationHandler.invokeMethod(arg0, arg1, arg2);
    // The supervisor package name is fixed here. The session handler writes it into every non-null
    // WindowManager.LayoutParams argument before forwarding.
    return new MethodInvocationStub(
        new WindowSessionProxyHandler(
            "com.google.android.instantapps.supervisor",
            windowSession,
            methodParamTransformer,
            reflectionUtils,
            windowProxyManager,
            packageDataManager,
            sandboxEnforcer), reflectionUtils);
  }
}
