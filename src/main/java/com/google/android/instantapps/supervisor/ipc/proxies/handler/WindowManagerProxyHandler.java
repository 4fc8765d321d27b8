/*
 * Intercepts the window-manager openSession call so that the session returned to the app is a
 * proxy rather than the raw object. The real call is made first with the caller's three arguments.
 * Its result is wrapped in a WindowSessionProxyHandler, which receives all six injected
 * collaborators, and that handler is in turn wrapped in a MethodInvocationStub.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.RemoteException;

import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.InputDispatchingAnrHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.Objects;

import unnamed.Inject;

public class WindowManagerProxyHandler {
    /**
     * All six fields are held only to be passed on to each session handler built in openSession.
     */
    private final MethodParamTransformer methodParamTransformer;
    private final ReflectionUtils reflectionUtils;
    private final WindowProxyManager windowProxyManager;
    private final PackageDataManager packageDataManager;
    private final SandboxEnforcer sandboxEnforcer;
    private final InputDispatchingAnrHandler inputDispatchingAnrHandler;

    @Inject
    public WindowManagerProxyHandler(MethodParamTransformer methodParamTransformer, ReflectionUtils reflectionUtils, WindowProxyManager windowProxyManager, PackageDataManager packageDataManager, SandboxEnforcer sandboxEnforcer, InputDispatchingAnrHandler inputDispatchingAnrHandler) {
        this.methodParamTransformer = methodParamTransformer;
        this.reflectionUtils = reflectionUtils;
        this.windowProxyManager = windowProxyManager;
        this.packageDataManager = packageDataManager;
        this.sandboxEnforcer = sandboxEnforcer;
        this.inputDispatchingAnrHandler = inputDispatchingAnrHandler;
    }

    public Object openSession(ProxyHandler proxyHandler, Object callback, Object inputContext, Object client) throws RemoteException {
        // A null session from the underlying call throws NullPointerException here instead of
        // being wrapped. Each call builds a fresh handler and stub, but all of them share the same
        // collaborators held by this object.
        return new MethodInvocationStub(new WindowSessionProxyHandler(Objects.requireNonNull(proxyHandler.invokeMethod(callback, inputContext, client)), this.methodParamTransformer, this.reflectionUtils, this.windowProxyManager, this.packageDataManager, this.sandboxEnforcer, this.inputDispatchingAnrHandler), this.reflectionUtils);
    }
}
