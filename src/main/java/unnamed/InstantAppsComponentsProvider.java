/*
 * Injection provider that builds a new InstantAppsComponents on each get call from three
 * dependency providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import javax.inject.Provider;

public final class InstantAppsComponentsProvider implements Provider<InstantAppsComponents> {
    private final Provider<Context> contextProvider;
    private final Provider<PackageDataManager> packageDataManagerProvider;
    private final Provider<Navigator> typeResolverProvider;

    @Override
    public final InstantAppsComponents get() {
        // Each dependency is fetched from its provider on every call, so whether instances are
        // shared depends on those providers' scoping.
        return new InstantAppsComponents(this.contextProvider.get(), this.packageDataManagerProvider.get(), this.typeResolverProvider.get());
    }

    public InstantAppsComponentsProvider(Provider<Context> contextProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<Navigator> typeResolverProvider) {
        this.contextProvider = contextProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.typeResolverProvider = typeResolverProvider;
    }
}
