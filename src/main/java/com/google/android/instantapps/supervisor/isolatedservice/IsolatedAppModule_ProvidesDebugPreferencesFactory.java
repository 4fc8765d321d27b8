/*
 * Supplies DebugPreferences for injection: get takes a future from the stored provider, the module
 * builds the preferences from it, and the result passes through FlagRegistry.checkNotNull before
 * it is returned.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class IsolatedAppModule_ProvidesDebugPreferencesFactory implements Provider {

    private final IsolatedAppModule module;
    /**
     * Provider of the future handed to the module; get casts its result to ListenableFuture, so
     * another type fails with ClassCastException.
     */
    private final Provider debugPreferencesListenableFutureProvider;

    @Override
    public DebugPreferences get() {
        return providesDebugPreferences(module, (ListenableFuture) debugPreferencesListenableFutureProvider.get());
    }

    public IsolatedAppModule_ProvidesDebugPreferencesFactory(IsolatedAppModule isolatedappmodule, Provider provider) {
        module = isolatedappmodule;
        debugPreferencesListenableFutureProvider = provider;
    }

    public static IsolatedAppModule_ProvidesDebugPreferencesFactory create(IsolatedAppModule isolatedappmodule, Provider provider) {
        return new IsolatedAppModule_ProvidesDebugPreferencesFactory(isolatedappmodule, provider);
    }

    /**
     * Static form shared by get, usable with just a module and a future.
     */
    public static DebugPreferences providesDebugPreferences(IsolatedAppModule isolatedappmodule, ListenableFuture listenablefuture) {
        DebugPreferences debugpreferences = isolatedappmodule.providesDebugPreferences(listenablefuture);
        FlagRegistry.checkNotNull(debugpreferences);
        return debugpreferences;
    }
}
