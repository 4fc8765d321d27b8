/*
 * Supplies the phenotype bundle's listenable future for injection: get pulls a settable future
 * from the stored provider, the module turns it into a listenable future, and the result passes
 * through FlagRegistry.checkNotNull before it is returned.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class IsolatedAppModule_ProvidePhenotypeBundleListenableFutureFactory implements Provider {

    private final IsolatedAppModule module;
    /**
     * Provider of the settable future; get casts its result to SettableFuture, so a provider of
     * another type fails with ClassCastException.
     */
    private final Provider futureProvider;

    @Override
    public ListenableFuture get() {
        return providePhenotypeBundleListenableFuture(module, (SettableFuture) futureProvider.get());
    }

    public IsolatedAppModule_ProvidePhenotypeBundleListenableFutureFactory(IsolatedAppModule isolatedappmodule, Provider provider) {
        module = isolatedappmodule;
        futureProvider = provider;
    }

    public static IsolatedAppModule_ProvidePhenotypeBundleListenableFutureFactory create(IsolatedAppModule isolatedappmodule, Provider provider) {
        return new IsolatedAppModule_ProvidePhenotypeBundleListenableFutureFactory(isolatedappmodule, provider);
    }

    /**
     * Static form shared by get, usable with just a module and a settable future.
     */
    public static ListenableFuture providePhenotypeBundleListenableFuture(IsolatedAppModule isolatedappmodule, SettableFuture settablefuture) {
        ListenableFuture listenablefuture = isolatedappmodule.providePhenotypeBundleListenableFuture(settablefuture);
        FlagRegistry.checkNotNull(listenablefuture);
        return listenablefuture;
    }
}
