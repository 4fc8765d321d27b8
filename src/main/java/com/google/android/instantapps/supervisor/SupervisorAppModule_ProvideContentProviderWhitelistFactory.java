/*
 * Supplies the map of string keys to ContentProviderWhitelist entries by delegating to
 * SupervisorAppModule, which is given a PermissionChecker and an AndroidIdManager pulled from the
 * injected providers. Each get call asks both providers again and calls the module again, so
 * nothing is cached in this class. A null result from the module becomes a NullPointerException.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideContentProviderWhitelistFactory
        implements Factory<Map<String, ContentProviderWhitelist>> {
    private final SupervisorAppModule module;
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<AndroidIdManager> androidIdManagerProvider;

    public SupervisorAppModule_ProvideContentProviderWhitelistFactory(
            SupervisorAppModule module,
            Provider<PermissionChecker> permissionCheckerProvider,
            Provider<AndroidIdManager> androidIdManagerProvider) {
        this.module = module;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.androidIdManagerProvider = androidIdManagerProvider;
    }

    @Override
    public Map<String, ContentProviderWhitelist> get() {
        // Java evaluates arguments left to right, so the PermissionChecker provider is queried
        // before the AndroidIdManager provider. If either provider throws, the module is never
        // called.
        return Preconditions.checkNotNull(
                module.provideContentProviderWhitelist(permissionCheckerProvider.get(),
                        androidIdManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, returning the new instance typed as a
     * Factory.
     */
    public static Factory<Map<String, ContentProviderWhitelist>> create(
            SupervisorAppModule module,
            Provider<PermissionChecker> permissionCheckerProvider,
            Provider<AndroidIdManager> androidIdManagerProvider) {
        return new SupervisorAppModule_ProvideContentProviderWhitelistFactory(
                module,
                permissionCheckerProvider,
                androidIdManagerProvider);
    }
}
