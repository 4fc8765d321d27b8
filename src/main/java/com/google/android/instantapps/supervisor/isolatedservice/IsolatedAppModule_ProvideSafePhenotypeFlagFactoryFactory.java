/*
 * Supplies the SafePhenotypeFlagFactory for injection: get reads the future from the stored
 * provider, the module builds the flag factory from it, and the result passes through
 * FlagRegistry.checkNotNull before it is returned, with a fresh call to the module on each get.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class IsolatedAppModule_ProvideSafePhenotypeFlagFactoryFactory implements Provider {

    private final IsolatedAppModule module;
    /**
     * Provider whose result get casts to ListenableFuture, so any other type fails with
     * ClassCastException.
     */
    private final Provider mapProvider;

    @Override
    public SafePhenotypeFlagFactory get() {
        return provideSafePhenotypeFlagFactory(module, (ListenableFuture) mapProvider.get());
    }

    public IsolatedAppModule_ProvideSafePhenotypeFlagFactoryFactory(IsolatedAppModule isolatedappmodule, Provider provider) {
        module = isolatedappmodule;
        mapProvider = provider;
    }

    public static IsolatedAppModule_ProvideSafePhenotypeFlagFactoryFactory create(IsolatedAppModule isolatedappmodule, Provider provider) {
        return new IsolatedAppModule_ProvideSafePhenotypeFlagFactoryFactory(isolatedappmodule, provider);
    }

    /**
     * Static form shared by get, usable with just a module and a future.
     */
    public static SafePhenotypeFlagFactory provideSafePhenotypeFlagFactory(IsolatedAppModule isolatedappmodule, ListenableFuture listenablefuture) {
        SafePhenotypeFlagFactory safephenotypeflagfactory = isolatedappmodule.provideSafePhenotypeFlagFactory(listenablefuture);
        FlagRegistry.checkNotNull(safephenotypeflagfactory);
        return safephenotypeflagfactory;
    }
}
