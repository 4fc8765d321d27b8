/*
 * Method handler that passes calls through to a real service interface object after a sandbox
 * check and argument rewriting. The ipc.common SandboxEnforcer is consulted first. Then the
 * parcelable and package-and-uid transformers run over the same args array, and finally the method
 * is invoked reflectively on iProxy and its result is returned.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Binder;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageAndUidParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;

import unnamed.MethodInvocationException;

public class SecurityExceptionThrowingProxyHandler implements MethodInvocationStub$MethodHandler {
    public final Object iProxy;
    public final PackageAndUidParamTransformer packageAndUidParamTransformer;
    public final ParcelableParamTransformer parcelableParamTransformer;
    public final ReflectionUtils reflectionUtils;
    public final SandboxEnforcer sandboxEnforcer;

    SecurityExceptionThrowingProxyHandler(Object iProxy, SandboxEnforcer sandboxEnforcer, ReflectionUtils reflectionUtils, ParcelableParamTransformer parcelableParamTransformer, PackageAndUidParamTransformer packageAndUidParamTransformer) {
        this.iProxy = iProxy;
        this.sandboxEnforcer = sandboxEnforcer;
        this.reflectionUtils = reflectionUtils;
        this.parcelableParamTransformer = parcelableParamTransformer;
        this.packageAndUidParamTransformer = packageAndUidParamTransformer;
    }

    @Override
    public Object handleMethod(Method method, Object... args) throws MethodInvocationException {
        // The enforcer runs before any transformation, so a call it rejects by throwing never has
        // its arguments changed and never reaches iProxy.
        this.sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
        this.parcelableParamTransformer.transformParams(method, args);
        // Binder.getCallingUid gives the app's uid only while this runs on the binder thread
        // serving the call.
        this.packageAndUidParamTransformer.transformParams(method, args, Binder.getCallingUid());
        return ReflectionUtils.invokeMethod(this.iProxy, method, args);
    }

    @Override
    public Method lookupMethod(String methodName, String paramKey, Class[] clazzes) {
        // Resolves against the runtime class of iProxy, using paramKey and clazzes.
        return ReflectionUtils.findMethod(this.iProxy.getClass(), paramKey, clazzes);
    }
}
