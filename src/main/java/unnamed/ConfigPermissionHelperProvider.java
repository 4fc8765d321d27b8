/*
 * Builds a fresh ConfigPermissionHelper on each get() call from a PermissionChecker and a
 * SandboxEnforcer, each drawn from its own injected provider.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import javax.inject.Provider;

public final class ConfigPermissionHelperProvider implements Provider {

  private final Provider checkerProvider;

  private final Provider enforcerProvider;

  @Override
  public final Object get() {
    PermissionChecker permissionChecker =
        (PermissionChecker) checkerProvider.get();
    SandboxEnforcer sandboxEnforcer =
        (SandboxEnforcer) enforcerProvider.get();
    return new ConfigPermissionHelper(
        permissionChecker, sandboxEnforcer);
  }

  /**
   * The first provider must yield a PermissionChecker and the second a SandboxEnforcer; get()
   * casts their results in that order and throws ClassCastException if they are swapped.
   */
  public ConfigPermissionHelperProvider(Provider provider, Provider provider2) {
    this.checkerProvider = provider;
    this.enforcerProvider = provider2;
  }
}
