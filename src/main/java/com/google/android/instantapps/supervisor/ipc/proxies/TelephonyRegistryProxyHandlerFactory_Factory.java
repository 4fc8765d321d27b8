/*
 * Supplies TelephonyRegistryProxyHandlerFactory to dependency injection. It holds three providers
 * and passes those providers themselves, not their values, to a new factory on every get. Because
 * of this, the dependency values are only drawn when the handler factory's create runs. The static
 * create method builds this factory from the same three providers.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyRegistryProxyHandlerFactory_Factory implements Factory<TelephonyRegistryProxyHandlerFactory> {
    public final Provider<ReflectionUtils> reflectionUtilsProvider;
    public final Provider<ParcelableParamTransformer> parcelableParamTransformerProvider;
    public final Provider<SandboxEnforcer> sandboxEnforcerProvider;

    public TelephonyRegistryProxyHandlerFactory_Factory(Provider<ReflectionUtils> reflectionUtilsProvider, Provider<ParcelableParamTransformer> parcelableParamTransformerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider) {
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.parcelableParamTransformerProvider = parcelableParamTransformerProvider;
        this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    }

    @Override
    public final TelephonyRegistryProxyHandlerFactory get() {
        // Each get returns a new handler factory. The provider arguments are null-checked in that
        // factory's constructor, not here.
        return new TelephonyRegistryProxyHandlerFactory(this.reflectionUtilsProvider, this.parcelableParamTransformerProvider, this.sandboxEnforcerProvider);
    }

    public static Factory<TelephonyRegistryProxyHandlerFactory> create(Provider<ReflectionUtils> reflectionUtilsProvider, Provider<ParcelableParamTransformer> parcelableParamTransformerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider) {
        return new TelephonyRegistryProxyHandlerFactory_Factory(reflectionUtilsProvider, parcelableParamTransformerProvider, sandboxEnforcerProvider);
    }
}
