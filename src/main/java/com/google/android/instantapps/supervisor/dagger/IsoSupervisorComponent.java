/*
 * Declares a set of no-argument accessors. Each one returns one shared object of the supervisor:
 * the application Context, the PackageManager, a URL handler class, whitelist, checker, manager
 * and helper objects used by the IPC proxies, and a group of SafePhenotypeFlag values. Callers
 * depend only on these return types, so an implementation must supply every accessor.
 */
package com.google.android.instantapps.supervisor.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.InputDispatchingAnrHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.permissions.ComponentAccessChecker;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

/**
 * Iso Supervisor components.
 */
public interface IsoSupervisorComponent {
    /**
     * Nothing here states whether repeated calls return the same instance; that is left to the
     * implementation.
     */
    Context applicationContext();

    /**
     * Returns a raw Class, so callers get no compile-time check of which type it names.
     */
    Class urlHandlerClass();

    BroadcastWhitelist broadcastWhitelist();

    DebugPreferences debugPreferences();

    MethodParamTransformer methodParamTransformer();

    InputDispatchingAnrHandler inputDispatchingAnrHandler();

    WindowProxyManager windowProxyManager();

    InstantAppsApi instantAppsApi();

    ComponentAccessChecker componentAccessChecker();

    SandboxEnforcer sandboxEnforcer();

    InstrumentationHelper instrumentationHelper();

    PackageDataManager packageDataManager();

    ReflectionUtils reflectionUtils();

    ImplicitIntentUtil implicitIntentUtil();

    PackageManager packageManager();

    PermissionChecker permissionChecker();

    ProcessRecordManager processRecordManager();

    AppLifeCycleListener appLifeCycleListener();

    GmsApiHelper gmsApiHelper();

    /**
     * The SafePhenotypeFlag accessors here and below return the raw type, so this interface does
     * not fix the flag's value type and callers must know it.
     */
    SafePhenotypeFlag telephonyManagerWhitelistPackages();

    SafePhenotypeFlag telephonyLegacyWhitelist();

    ServiceManagerHelper serviceManagerHelper();

    SafePhenotypeFlag logImplicitIntents();

    SafePhenotypeFlag enableExplicitIntentResolution();

    SafePhenotypeFlag allowOpenTypedAssetFile();

    SafePhenotypeFlag disableLocalContentProviderHandling();

    SafePhenotypeFlag logLocalContentProviderProxyAttempts();

    SafePhenotypeFlag enforceResolvedIntents();
}
