/*
 * Dependency-injection provider for WindowManagerProxyHandler. It stores one Provider for each of
 * the handler's six constructor arguments. On get(), it resolves each provider in constructor
 * order and builds a new handler. create() is a static equivalent of the constructor, and
 * newInstance() builds a handler from values already resolved without touching any provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.InputDispatchingAnrHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class WindowManagerProxyHandler_Factory implements Provider<WindowManagerProxyHandler> {
    /**
     * Field order mirrors the order of the handler constructor's parameters, which get() and
     * newInstance() rely on when passing values by position.
     */
    private final Provider<MethodParamTransformer> methodParamTransformerProvider;
    private final Provider<ReflectionUtils> reflectionUtilsProvider;
    private final Provider<WindowProxyManager> windowProxyManagerProvider;
    private final Provider<PackageDataManager> packageDataManagerProvider;
    private final Provider<SandboxEnforcer> sandboxEnforcerProvider;
    private final Provider<InputDispatchingAnrHandler> inputDispatchingAnrHandlerProvider;

    /**
     * Each provider argument is kept as given, with no null checks.
     */
    public WindowManagerProxyHandler_Factory(Provider<MethodParamTransformer> methodParamTransformerProvider, Provider<ReflectionUtils> reflectionUtilsProvider, Provider<WindowProxyManager> windowProxyManagerProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider, Provider<InputDispatchingAnrHandler> inputDispatchingAnrHandlerProvider) {
        this.methodParamTransformerProvider = methodParamTransformerProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.windowProxyManagerProvider = windowProxyManagerProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.sandboxEnforcerProvider = sandboxEnforcerProvider;
        this.inputDispatchingAnrHandlerProvider = inputDispatchingAnrHandlerProvider;
    }

    /**
     * No handler is cached, so each call yields a new WindowManagerProxyHandler. Whether its
     * collaborators are new depends on the providers passed in.
     */
    public WindowManagerProxyHandler get() {
        return newInstance((MethodParamTransformer) this.methodParamTransformerProvider.get(), (ReflectionUtils) this.reflectionUtilsProvider.get(), (WindowProxyManager) this.windowProxyManagerProvider.get(), (PackageDataManager) this.packageDataManagerProvider.get(), (SandboxEnforcer) this.sandboxEnforcerProvider.get(), (InputDispatchingAnrHandler) this.inputDispatchingAnrHandlerProvider.get());
    }

    /**
     * Stores the providers without resolving them, so a provider that cannot supply its value
     * fails only later, when get() is called.
     */
    public static WindowManagerProxyHandler_Factory create(Provider<MethodParamTransformer> methodParamTransformerProvider, Provider<ReflectionUtils> reflectionUtilsProvider, Provider<WindowProxyManager> windowProxyManagerProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider, Provider<InputDispatchingAnrHandler> inputDispatchingAnrHandlerProvider) {
        return new WindowManagerProxyHandler_Factory(methodParamTransformerProvider, reflectionUtilsProvider, windowProxyManagerProvider, packageDataManagerProvider, sandboxEnforcerProvider, inputDispatchingAnrHandlerProvider);
    }

    /**
     * Used by get(), and usable directly when the six collaborators are already at hand. The
     * handler then hands them to every session handler it creates.
     */
    public static WindowManagerProxyHandler newInstance(MethodParamTransformer methodParamTransformer, ReflectionUtils reflectionUtils, WindowProxyManager windowProxyManager, PackageDataManager packageDataManager, SandboxEnforcer sandboxEnforcer, InputDispatchingAnrHandler inputDispatchingAnrHandler) {
        return new WindowManagerProxyHandler(methodParamTransformer, reflectionUtils, windowProxyManager, packageDataManager, sandboxEnforcer, inputDispatchingAnrHandler);
    }
}
