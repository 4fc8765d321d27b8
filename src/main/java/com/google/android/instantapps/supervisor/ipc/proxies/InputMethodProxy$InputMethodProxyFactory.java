/*
 * Registers the input method service wrapper: getServiceName supplies the key under which it is
 * looked up, and each create call builds a new handler and wraps it in a new InputMethodProxy. The
 * handler is given this context's package name as the value for EditorInfo arguments. The injected
 * collaborators are stored once and handed unchanged to every handler, so all binders from one
 * factory share them.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.Context;
import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.SystemServiceProxyRetriever;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Inject;

public class InputMethodProxy$InputMethodProxyFactory
        implements BinderWrapperFactory {
    public final Context context;
    public final SystemServiceProxyRetriever binderRetriever;
    public final MethodParamTransformer methodParamTransformer;
    public final ReflectionUtils reflectionUtils;
    public final SandboxEnforcer sandboxEnforcer;

    @Inject
    public InputMethodProxy$InputMethodProxyFactory(
            Context context,
            SystemServiceProxyRetriever binderRetriever,
            MethodParamTransformer methodParamTransformer,
            ReflectionUtils reflectionUtils,
            SandboxEnforcer sandboxEnforcer) {
        this.context = context;
        this.binderRetriever = binderRetriever;
        this.methodParamTransformer = methodParamTransformer;
        this.reflectionUtils = reflectionUtils;
        this.sandboxEnforcer = sandboxEnforcer;
    }

    @Override
    public String getServiceName() {
        // IsolatedAppForwarderFactory keys its overrides by this name, so no other registered
        // factory may return it, or that constructor throws IllegalArgumentException.
        return Context.INPUT_METHOD_SERVICE;
    }

    @Override
    public IBinder create() {
        // No caching here: every call makes a fresh handler, which asks binderRetriever for the
        // input method manager proxy at this moment.
        InputMethodProxy$InputMethodHandler handler = new InputMethodProxy$InputMethodHandler(
                this.context.getPackageName(), this.binderRetriever, this.methodParamTransformer,
                this.reflectionUtils, this.sandboxEnforcer);
        IBinder binder = new InputMethodProxy(handler, this.reflectionUtils);
        return binder;
    }
}
