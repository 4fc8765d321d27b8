/*
 * The two inject overloads of PermissionsComponent get default bodies that forward to
 * injectActivity and injectTrampoline, so an implementation supplies only those two methods. Which
 * overload runs is chosen by the argument's static type.
 */
package unnamed;

import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;
import com.google.android.instantapps.supervisor.permissions.PermissionsComponent;

/**
 * Injects the two permission activities (PermissionActivityInjector); it serves as their
 * PermissionsComponent, which the activities look up.
 */
public interface PermissionInjection extends PermissionsComponent {
  void injectActivity(GrantPermissionsActivity grantPermissionsActivity);

  void injectTrampoline(GrantPermissionsTrampoline grantPermissionsTrampoline);

  @Override
  default void inject(GrantPermissionsActivity permissionsActivity) {
    injectActivity(permissionsActivity);
  }

  @Override
  default void inject(GrantPermissionsTrampoline grantPermissionsTrampoline) {
    injectTrampoline(grantPermissionsTrampoline);
  }
}
