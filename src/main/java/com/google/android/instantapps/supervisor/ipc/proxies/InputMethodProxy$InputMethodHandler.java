/*
 * Intercepts calls meant for the input method service and forwards them to the system input method
 * manager proxy, which is fetched once at construction and shared by every call on this handler. A
 * method is resolved by name and parameter types on that proxy's class. Each call then runs in a
 * fixed order: names not in InputMethodProxy.WHITELISTED_METHOD_NAMES go to the sandbox enforcer,
 * the arguments pass through the default parameter transformer with the caller's uid, any
 * EditorInfo argument gets the supervisor package name, and the call is invoked on the proxy,
 * whose result is returned.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Binder;
import android.view.inputmethod.EditorInfo;

import com.google.android.instantapps.supervisor.ipc.SystemServiceProxyRetriever;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;

import unnamed.MethodInvocationException;

/**
 * Handles calls to the input method service: methods outside
 * {@link InputMethodProxy#WHITELISTED_METHOD_NAMES} go through the {@link SandboxEnforcer}, the
 * parameters are altered by a {@link MethodParamTransformer} and the call is forwarded to the
 * system proxy.
 */
class InputMethodProxy$InputMethodHandler implements MethodInvocationStub$MethodHandler {
    /**
     * Set once from the retriever; lookupMethod searches its runtime class and handleMethod
     * invokes on it, so every Method handed back by lookupMethod belongs to this object's class.
     */
    public final Object proxy;
    public final MethodParamTransformer methodParamTransformer;
    public final SandboxEnforcer sandboxEnforcer;
    /**
     * Written into the packageName of every non-null EditorInfo argument before the call is
     * forwarded.
     */
    public final String supervisorPackageName;
    public final ReflectionUtils reflectionUtils;

    public InputMethodProxy$InputMethodHandler(
            String supervisorPackageName,
            SystemServiceProxyRetriever binderRetriever,
            MethodParamTransformer methodParamTransformer,
            ReflectionUtils reflectionUtils,
            SandboxEnforcer sandboxEnforcer) {
        this.supervisorPackageName = supervisorPackageName;
        this.proxy = binderRetriever.getInputMethodManagerProxy();
        this.methodParamTransformer = methodParamTransformer;
        this.reflectionUtils = reflectionUtils;
        this.sandboxEnforcer = sandboxEnforcer;
    }

    @Override
    public Method lookupMethod(
            String describingClassName,
            String methodName,
            Class[] args) {
        // describingClassName is ignored; only methods declared on the proxy's own class are
        // found.
        Method m = ReflectionUtils.getDeclaredMethod(
                this.proxy.getClass(), methodName, args);
        return m;
    }

    @Override
    public Object handleMethod(Method method, Object...args)
            throws MethodInvocationException {
        String methodName = method.getName();
        // Matching is by name alone, so any overload of a listed name also skips the enforcer,
        // while every other name is passed to it together with its arguments first.
        if (!InputMethodProxy.WHITELISTED_METHOD_NAMES.contains(methodName)) {
            sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
        }

        // Binder.getCallingUid is read while the incoming transaction is being handled, so it
        // gives the uid of the process that made this call.
        methodParamTransformer.transformMethodParamsDefault(method, args,
                Binder.getCallingUid());

        // Runs after the default transform and edits the args array in place, so the package name
        // set here is the value the system receives.
        transformEditorAttributes(method, args);

        Object value = ReflectionUtils.invokeMethod(this.proxy, method, args);

        return value;
    }

    /**
     * Replaces the packageName of the {@link EditorInfo} instances received by the method parameters
     * with the package name of the Supervisor.
     */
    private void transformEditorAttributes(Method method, Object... args) {
        // Parameter types and args share indexes, so args[i] is cast only where the declared type
        // is EditorInfo or a subclass; a null argument at that index is left as it is.
        Class[] methodParamTypes = method.getParameterTypes();
        for (int i = 0; i < methodParamTypes.length; i++) {
            if (EditorInfo.class.isAssignableFrom(methodParamTypes[i])) {
                EditorInfo editorAttr = (EditorInfo) args[i];
                if (editorAttr != null) editorAttr.packageName = supervisorPackageName;
            }
        }
    }
}
