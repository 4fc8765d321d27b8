/*
 * Builds ConfigBinderForwarderProxy instances for a given binder and proxy config, and supplies
 * the other eight collaborators from injected providers. The constructor only stores the
 * providers, after checking that none is null. Each create call then asks every provider for a
 * value, so whether instances are shared or fresh depends on how each provider is bound. All ten
 * proxy constructor arguments are checked for null before the proxy is built.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.ipc.base.AutoProxyHelper;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class ConfigBinderForwarderProxyFactory {

  /**
   * There is one provider per collaborator of the proxy, and each is fetched on every create call,
   * never cached here.
   */
  private final Provider sandboxEnforcerProvider;

  private final Provider configPermissionHelperProvider;

  private final Provider packageDataManagerProvider;

  private final Provider configTransformHelperProvider;

  private final Provider serviceProxyHandlersProvider;

  private final Provider reflectionUtilsProvider;

  private final Provider autoProxyHelperProvider;

  private final Provider autoCleanHelperProvider;

  @Inject
  public ConfigBinderForwarderProxyFactory(Provider sandboxEnforcerProvider, Provider configPermissionHelperProvider, Provider packageDataManagerProvider, Provider configTransformHelperProvider, Provider serviceProxyHandlersProvider, Provider reflectionUtilsProvider, Provider autoProxyHelperProvider, Provider autoCleanHelperProvider) {
    // Calling getClass on a null reference throws NullPointerException, so each provider is
    // checked before it is stored, and a null one stops construction at the first offending
    // argument.
    sandboxEnforcerProvider.getClass();
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    configPermissionHelperProvider.getClass();
    this.configPermissionHelperProvider = configPermissionHelperProvider;
    packageDataManagerProvider.getClass();
    this.packageDataManagerProvider = packageDataManagerProvider;
    configTransformHelperProvider.getClass();
    this.configTransformHelperProvider = configTransformHelperProvider;
    serviceProxyHandlersProvider.getClass();
    this.serviceProxyHandlersProvider = serviceProxyHandlersProvider;
    reflectionUtilsProvider.getClass();
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    autoProxyHelperProvider.getClass();
    this.autoProxyHelperProvider = autoProxyHelperProvider;
    autoCleanHelperProvider.getClass();
    this.autoCleanHelperProvider = autoCleanHelperProvider;
  }

  /**
   * Returns obj unchanged when it is non-null; otherwise it throws a NullPointerException whose
   * message names the argument index i passed by the caller.
   */
  private static Object checkNotNull(Object obj, int i) {
    if (obj != null) {
      return obj;
    }
    throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
  }

  /**
   * Order matters here: the binder and config are checked first, then each provider is resolved
   * and checked in constructor order, so a null binder fails before any provider is touched. Any
   * provider that yields null fails the call with NullPointerException before a proxy exists.
   */
  public ConfigBinderForwarderProxy create(IBinder iBinder, ServiceProxyConfig serviceProxy) {
    return new ConfigBinderForwarderProxy((IBinder) Objects.requireNonNull(iBinder), (ServiceProxyConfig) Objects.requireNonNull(serviceProxy), (SandboxEnforcer) Objects.requireNonNull((SandboxEnforcer) this.sandboxEnforcerProvider.get()), (ConfigPermissionHelper) Objects.requireNonNull((ConfigPermissionHelper) this.configPermissionHelperProvider.get()), (PackageDataManager) Objects.requireNonNull((PackageDataManager) this.packageDataManagerProvider.get()), (ConfigTransformHelper) Objects.requireNonNull((ConfigTransformHelper) this.configTransformHelperProvider.get()), (ServiceProxyHandlers) Objects.requireNonNull((ServiceProxyHandlers) this.serviceProxyHandlersProvider.get()), (ReflectionUtils) Objects.requireNonNull((ReflectionUtils) this.reflectionUtilsProvider.get()), (AutoProxyHelper) Objects.requireNonNull((AutoProxyHelper) this.autoProxyHelperProvider.get()), (AutoCleanHelper) Objects.requireNonNull((AutoCleanHelper) this.autoCleanHelperProvider.get()));
  }
}
