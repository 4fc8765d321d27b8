/*
 * Builds InputMethodProxy$InputMethodProxyFactory instances for dependency injection. Each get
 * call asks all five providers for a value, casts each to its type, and passes them in constructor
 * order to a new factory, so nothing is cached here and the providers alone decide which instances
 * are shared. The static create method builds this object from raw providers.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.Context;

import com.google.android.instantapps.supervisor.ipc.SystemServiceProxyRetriever;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputMethodProxy_InputMethodProxyFactory_Factory
        implements Factory<InputMethodProxy$InputMethodProxyFactory> {
    /**
     * Raw Provider type, so its value is cast in get; a provider yielding something other than a
     * Context fails there with ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider<SystemServiceProxyRetriever> binderRetrieverProvider;
    public final Provider<MethodParamTransformer> methodParamTransformerProvider;
    public final Provider<ReflectionUtils> reflectionUtilsProvider;
    public final Provider<SandboxEnforcer> sandboxEnforcerProvider;

    public InputMethodProxy_InputMethodProxyFactory_Factory(
            Provider contextProvider,
            Provider<SystemServiceProxyRetriever> binderRetrieverProvider,
            Provider<MethodParamTransformer> methodParamTransformerProvider,
            Provider<ReflectionUtils> reflectionUtilsProvider,
            Provider<SandboxEnforcer> sandboxEnforcerProvider) {
        this.contextProvider = contextProvider;
        this.binderRetrieverProvider = binderRetrieverProvider;
        this.methodParamTransformerProvider = methodParamTransformerProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    }

    @Override
    public final InputMethodProxy$InputMethodProxyFactory get() {
        // Every call yields a new InputMethodProxyFactory, and the providers are asked in the same
        // order as the constructor's parameters.
        return new InputMethodProxy$InputMethodProxyFactory(
                ((Context) contextProvider.get()),
                ((SystemServiceProxyRetriever) binderRetrieverProvider.get()),
                ((MethodParamTransformer) methodParamTransformerProvider.get()),
                ((ReflectionUtils) reflectionUtilsProvider.get()),
                ((SandboxEnforcer) sandboxEnforcerProvider.get()));
    }

    /**
     * All parameters are raw Providers, so a wrong value type is only noticed when get casts it;
     * the return type is the raw Factory.
     */
    public static Factory create(
            Provider contextProvider,
            Provider providerSystemServiceProxyRetriever0,
            Provider providerMethodParamTransformer1,
            Provider providerReflectionUtils2,
            Provider providerSandboxEnforcer4) {
        return new InputMethodProxy_InputMethodProxyFactory_Factory(
                contextProvider, providerSystemServiceProxyRetriever0,
                providerMethodParamTransformer1, providerReflectionUtils2,
                providerSandboxEnforcer4);
    }
}
