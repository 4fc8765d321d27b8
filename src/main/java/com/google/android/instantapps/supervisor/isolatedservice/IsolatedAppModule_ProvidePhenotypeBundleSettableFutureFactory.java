/*
 * Supplies the phenotype bundle's settable future for injection: each get asks the module for the
 * future and passes it through FlagRegistry.checkNotNull before returning it.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class IsolatedAppModule_ProvidePhenotypeBundleSettableFutureFactory implements Provider {

    private final IsolatedAppModule module;

    @Override
    public SettableFuture get() {
        return providePhenotypeBundleSettableFuture(module);
    }

    public IsolatedAppModule_ProvidePhenotypeBundleSettableFutureFactory(IsolatedAppModule isolatedappmodule) {
        module = isolatedappmodule;
    }

    public static IsolatedAppModule_ProvidePhenotypeBundleSettableFutureFactory create(IsolatedAppModule isolatedappmodule) {
        return new IsolatedAppModule_ProvidePhenotypeBundleSettableFutureFactory(isolatedappmodule);
    }

    /**
     * Static form shared by get; callers holding only a module can use it directly, while create
     * just wraps the module.
     */
    public static SettableFuture providePhenotypeBundleSettableFuture(IsolatedAppModule isolatedappmodule) {
        SettableFuture settablefuture = isolatedappmodule.providePhenotypeBundleSettableFuture();
        FlagRegistry.checkNotNull(settablefuture);
        return settablefuture;
    }
}
