/*
 * An Android Service whose onCreate fills its two @Inject fields by hand and whose onBind hands
 * out a PatchingSmoketestStub built around the service. onCreate builds one provider chain from an
 * AppContextModule over this service. It uses that same provider for both the LibraryLoader and
 * the BreakpadProvider behind the Lazy. Android runs onCreate before onBind, so both fields are
 * assigned before any stub is created.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.AppContextComponentBuilder;
import unnamed.AppContextModule;
import unnamed.AppContextModuleProvider;
import unnamed.PatchingSmoketestStub;
import unnamed.ReflectionUtilsModule;
import unnamed.BreakpadProvider;
import unnamed.LibraryLoaderProvider;
import unnamed.LazyProviders;
import unnamed.FlagRegistry;

public final class IsolatedLinkerPatchingService extends Service {
    @Inject
    public LibraryLoader libraryLoader;
    @Inject
    public Lazy lazyPatcher;

    @Override
    public final void onCreate() {
        AppContextComponentBuilder builder = new AppContextComponentBuilder();
        builder.appContextModule = new AppContextModule(this);
        FlagRegistry.checkBuilderRequirement(builder.appContextModule, AppContextModule.class);
        AppContextModule module = builder.appContextModule;
        // The reflection-utils provider and the module provider feed LibraryLoaderProvider.create,
        // and LazyProviders.provider wraps the result again before anything reads it.
        Provider provider = LazyProviders.provider(LibraryLoaderProvider.create(LazyProviders.provider(ReflectionUtilsModule.reflectionUtilsProvider), new AppContextModuleProvider(module)));
        BreakpadProvider breakpad = BreakpadProvider.create(provider);
        this.libraryLoader = (LibraryLoader) provider.get();
        this.lazyPatcher = LazyProviders.lazy(breakpad);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Every onBind call creates a new stub.
        return new PatchingSmoketestStub(this);
    }
}
