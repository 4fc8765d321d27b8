/*
 * Supplies ProfileDataAccessor instances by calling the module's providesProfileDataAccessor with
 * a LibraryLoader from the provider. get resolves the loader and delegates to the static
 * providesProfileDataAccessor, which rejects a null result; create only stores the module and
 * provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.graphicsstats.ProfileDataAccessor;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

import unnamed.Checks;
import unnamed.Factory;

public final class ServicesModule_ProvidesProfileDataAccessorFactory implements Factory<ProfileDataAccessor> {
    public final ServicesModule module;
    public final Provider<LibraryLoader> libraryLoaderProvider;

    @Override
    public final ProfileDataAccessor get() {
        // A loader is fetched on every get, so whether accessors or loaders are reused depends on
        // the provider and the module method.
        return providesProfileDataAccessor(module, libraryLoaderProvider.get());
    }

    public ServicesModule_ProvidesProfileDataAccessorFactory(ServicesModule module, Provider<LibraryLoader> libraryLoaderProvider) {
        this.module = module;
        this.libraryLoaderProvider = libraryLoaderProvider;
    }

    public static ServicesModule_ProvidesProfileDataAccessorFactory create(ServicesModule module, Provider<LibraryLoader> libraryLoaderProvider) {
        return new ServicesModule_ProvidesProfileDataAccessorFactory(module, libraryLoaderProvider);
    }

    public static ProfileDataAccessor providesProfileDataAccessor(ServicesModule module, LibraryLoader libraryLoader) {
        ProfileDataAccessor result = module.providesProfileDataAccessor(libraryLoader);
        // A null from the module is rejected here with this message instead of being returned to
        // the caller.
        return (ProfileDataAccessor) Checks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
