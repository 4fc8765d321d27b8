/*
 * Creates PowerProxyHandler instances by combining four injected Providers with a proxy object
 * passed to each create call. Every dependency and the proxy are null-checked, and the error
 * message carries a 1-based argument index. The providers are checked once when the factory is
 * built, and the values they supply are checked again on every create.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub.MethodHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.Inject;

public final class PowerProxyHandlerFactory implements MethodHandler.Factory
{
    public final Provider permissionCheckerProvider;
    public final Provider methodParamTransformerProvider;
    public final Provider reflectionUtilsProvider;
    public final Provider sandboxEnforcerProvider;

    @Inject
    public PowerProxyHandlerFactory(final Provider permissionCheckerProvider, final Provider methodParamTransformerProvider, final Provider reflectionUtilsProvider, final Provider sandboxEnforcerProvider) {
        super();
        // Indices 1 to 4 here number the factory constructor's parameters.
        this.permissionCheckerProvider = (Provider) checkNotNull(permissionCheckerProvider, 1);
        this.methodParamTransformerProvider = (Provider) checkNotNull(methodParamTransformerProvider, 2);
        this.reflectionUtilsProvider = (Provider) checkNotNull(reflectionUtilsProvider, 3);
        this.sandboxEnforcerProvider = (Provider) checkNotNull(sandboxEnforcerProvider, 4);
    }

    @Override
    public final PowerProxyHandler create(final Object powerManagerProxy) {
        // Indices 1 to 5 here follow the handler constructor's order, so the proxy object is
        // reported as argument 3.
        return new PowerProxyHandler((PermissionChecker) checkNotNull(this.permissionCheckerProvider.get(), 1), (MethodParamTransformer) checkNotNull(this.methodParamTransformerProvider.get(), 2), checkNotNull(powerManagerProxy, 3), (ReflectionUtils) checkNotNull(this.reflectionUtilsProvider.get(), 4), (SandboxEnforcer) checkNotNull(this.sandboxEnforcerProvider.get(), 5));
    }

    /**
     * Returns its argument unchanged, or throws NullPointerException naming the index when it is
     * null.
     */
    private static Object checkNotNull(final Object o, final int i) {
        if (o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }
}
