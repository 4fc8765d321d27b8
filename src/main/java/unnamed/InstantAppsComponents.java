/*
 * Groups a context, a package data manager and a navigator that are injected together, as built by
 * InstantAppsComponentsProvider; each field is set once.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.pm.PackageDataManager;

public final class InstantAppsComponents {
    public final Context context;
    public final PackageDataManager packageDataManager;
    public final Navigator typeResolver;

    @Injectable
    public InstantAppsComponents(Context context, PackageDataManager packageDataManager, Navigator navigator) {
        this.context = context;
        this.packageDataManager = packageDataManager;
        this.typeResolver = navigator;
    }
}
