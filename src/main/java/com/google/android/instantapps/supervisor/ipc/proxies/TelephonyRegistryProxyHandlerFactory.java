/*
 * Creates TelephonyRegistryProxyHandler instances, one for each wrapped telephony registry object.
 * The constructor stores three providers and rejects any that are null. Each call to create
 * fetches a fresh ReflectionUtils, ParcelableParamTransformer and SandboxEnforcer from those
 * providers, null-checks them along with the wrapped object, and builds the handler. A null at
 * either stage throws NullPointerException, and the message carries the argument index.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler$Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.Inject;

public final class TelephonyRegistryProxyHandlerFactory implements MethodInvocationStub$MethodHandler$Factory {
    public final Provider<ReflectionUtils> reflectionUtilsProvider;
    public final Provider<ParcelableParamTransformer> parcelableParamTransformerProvider;
    public final Provider<SandboxEnforcer> sandboxEnforcerProvider;

    @Inject
    public TelephonyRegistryProxyHandlerFactory(Provider<ReflectionUtils> reflectionUtilsProvider, Provider<ParcelableParamTransformer> parcelableParamTransformerProvider, Provider<SandboxEnforcer> sandboxEnforcerProvider) {
        // Provider indexes run 1 to 3 in parameter order, so a null sandboxEnforcerProvider
        // reports index 3.
        this.reflectionUtilsProvider = (Provider) checkNotNull(reflectionUtilsProvider, 1);
        this.parcelableParamTransformerProvider = (Provider) checkNotNull(parcelableParamTransformerProvider, 2);
        this.sandboxEnforcerProvider = (Provider) checkNotNull(sandboxEnforcerProvider, 3);
    }

    @Override
    public TelephonyRegistryProxyHandler create(Object iTelephonyRegistryProxy) {
        // Here the wrapped object is index 1 and the three provided values are indexes 2 to 4. For
        // example, a provider that hands back a null SandboxEnforcer reports index 4.
        return new TelephonyRegistryProxyHandler((Object) checkNotNull(iTelephonyRegistryProxy, 1), (ReflectionUtils) checkNotNull((ReflectionUtils) this.reflectionUtilsProvider.get(), 2), (ParcelableParamTransformer) checkNotNull((ParcelableParamTransformer) this.parcelableParamTransformerProvider.get(), 3), (SandboxEnforcer) checkNotNull((SandboxEnforcer) this.sandboxEnforcerProvider.get(), 4));
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference != null) {
            return reference;
        }
        // The builder's starting capacity of 93 only sizes its buffer. The index is appended after
        // the fixed text.
        throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(argumentIndex).toString());
    }
}
