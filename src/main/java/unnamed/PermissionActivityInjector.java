/*
 * Supplies the permission activity and its trampoline with the same two dependencies, the
 * InstantAppsApi and the package data manager. Both are read from the app component's providers at
 * injection time.
 */
package unnamed;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

final class PermissionActivityInjector implements PermissionInjection {

  private final AppComponent component;

  public PermissionActivityInjector(AppComponent component2) {
    this.component = component2;
  }

  @Override
  public final void injectActivity(GrantPermissionsActivity grantPermissionsActivity) {
    // Each method reads the providers separately, so each screen gets whatever the provider
    // returns on its own call. A provider yielding another type throws ClassCastException.
    grantPermissionsActivity.instantAppsApi = (InstantAppsApi) this.component.instantAppsApiProvider.get();
    grantPermissionsActivity.packageDataManager = (PackageDataManager) this.component.packageDataManagerProvider.get();
  }

  @Override
  public final void injectTrampoline(GrantPermissionsTrampoline grantPermissionsTrampoline) {
    grantPermissionsTrampoline.instantAppsApi = (InstantAppsApi) this.component.instantAppsApiProvider.get();
    grantPermissionsTrampoline.packageDataManager = (PackageDataManager) this.component.packageDataManagerProvider.get();
  }
}
