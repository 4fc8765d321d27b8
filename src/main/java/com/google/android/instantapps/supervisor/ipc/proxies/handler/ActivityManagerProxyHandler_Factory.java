/*
 * Builds ActivityManagerProxyHandler objects from nineteen Provider fields given at construction.
 * create() wraps the providers in a new factory. Each get() asks every provider for a value, casts
 * it to the matching parameter type and passes it by position to newInstance(). newInstance() then
 * calls the handler constructor in the same order. The factory keeps no handler, so each get()
 * yields a new one, and create() builds a new factory each time rather than sharing one through a
 * holder class.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import javax.inject.Provider;

/**
 * Because the Provider types are raw, the compiler does not check what each provider yields. A
 * provider returning the wrong type fails with a ClassCastException inside get().
 */
public final class ActivityManagerProxyHandler_Factory implements Provider {
    /**
     * The providers are stored in the same order as the constructor parameters and the
     * newInstance() arguments. That order is the only thing tying each provider to its handler
     * parameter.
     */
    private final Provider contextProvider;
    private final Provider packageManagerProvider;
    private final Provider packageDataManagerProvider;
    private final Provider permissionCheckerProvider;
    /**
     * The fields are final, so the set of providers is fixed for the factory's lifetime; only the
     * values they yield can differ between get() calls.
     */
    private final Provider processRecordManagerProvider;
    private final Provider reflectionUtilsProvider;
    private final Provider broadcastWhitelistProvider;
    private final Provider sandboxEnforcerProvider;
    private final Provider serviceManagerHelperProvider;
    private final Provider instrumentationHelperProvider;
    private final Provider lifeCycleListenerProvider;
    /**
     * Yields a Class object rather than an instance; get() casts it to the raw Class type before
     * passing it on.
     */
    private final Provider urlHandlerClassProvider;
    private final Provider implicitIntentUtilProvider;
    /**
     * This field and the five after it all yield SafePhenotypeFlag values. Swapping any two of
     * them still compiles but hands the handler the wrong flag.
     */
    private final Provider allowOpenTypedAssetFileProvider;
    private final Provider disableLocalContentProviderHandlingProvider;
    private final Provider logLocalContentProviderProxyAttemptsProvider;
    private final Provider enableExplicitIntentResolutionProvider;
    private final Provider enforceResolvedIntentsProvider;
    /**
     * Last provider and last constructor argument. Adding a dependency means extending the fields,
     * both parameter lists, get() and newInstance(), all in matching positions.
     */
    private final Provider logImplicitIntentsProvider;

    /**
     * Calls each provider once per invocation, in field order, so a provider that builds new
     * objects gives every handler its own instance.
     */
    @Override
    public ActivityManagerProxyHandler get() {
        // Each cast matches the type of the parameter at the same position in newInstance(). A
        // provider returning null passes null through, because casting null does not throw.
        return newInstance(
                (Context) this.contextProvider.get(),
                (PackageManager) this.packageManagerProvider.get(),
                (PackageDataManager) this.packageDataManagerProvider.get(),
                (PermissionChecker) this.permissionCheckerProvider.get(),
                (ProcessRecordManager) this.processRecordManagerProvider.get(),
                (ReflectionUtils) this.reflectionUtilsProvider.get(),
                (BroadcastWhitelist) this.broadcastWhitelistProvider.get(),
                (SandboxEnforcer) this.sandboxEnforcerProvider.get(),
                (ServiceManagerHelper) this.serviceManagerHelperProvider.get(),
                (InstrumentationHelper) this.instrumentationHelperProvider.get(),
                (AppLifeCycleListener) this.lifeCycleListenerProvider.get(),
                (Class) this.urlHandlerClassProvider.get(),
                (ImplicitIntentUtil) this.implicitIntentUtilProvider.get(),
                (SafePhenotypeFlag) this.allowOpenTypedAssetFileProvider.get(),
                (SafePhenotypeFlag) this.disableLocalContentProviderHandlingProvider.get(),
                (SafePhenotypeFlag) this.logLocalContentProviderProxyAttemptsProvider.get(),
                (SafePhenotypeFlag) this.enableExplicitIntentResolutionProvider.get(),
                (SafePhenotypeFlag) this.enforceResolvedIntentsProvider.get(),
                (SafePhenotypeFlag) this.logImplicitIntentsProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public ActivityManagerProxyHandler_Factory(
            Provider contextProvider,
            Provider packageManagerProvider,
            Provider packageDataManagerProvider,
            Provider permissionCheckerProvider,
            Provider processRecordManagerProvider,
            Provider reflectionUtilsProvider,
            Provider broadcastWhitelistProvider,
            Provider sandboxEnforcerProvider,
            Provider serviceManagerHelperProvider,
            Provider instrumentationHelperProvider,
            Provider lifeCycleListenerProvider,
            Provider urlHandlerClassProvider,
            Provider implicitIntentUtilProvider,
            Provider allowOpenTypedAssetFileProvider,
            Provider disableLocalContentProviderHandlingProvider,
            Provider logLocalContentProviderProxyAttemptsProvider,
            Provider enableExplicitIntentResolutionProvider,
            Provider enforceResolvedIntentsProvider,
            Provider logImplicitIntentsProvider) {
        // Plain assignments with no null checks; a null provider fails only later, with a
        // NullPointerException in get().
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.broadcastWhitelistProvider = broadcastWhitelistProvider;
        this.sandboxEnforcerProvider = sandboxEnforcerProvider;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.instrumentationHelperProvider = instrumentationHelperProvider;
        this.lifeCycleListenerProvider = lifeCycleListenerProvider;
        this.urlHandlerClassProvider = urlHandlerClassProvider;
        this.implicitIntentUtilProvider = implicitIntentUtilProvider;
        this.allowOpenTypedAssetFileProvider = allowOpenTypedAssetFileProvider;
        this.disableLocalContentProviderHandlingProvider =
                disableLocalContentProviderHandlingProvider;
        this.logLocalContentProviderProxyAttemptsProvider =
                logLocalContentProviderProxyAttemptsProvider;
        // These three flag providers complete the six SafePhenotypeFlag sources, which get()
        // forwards after the ImplicitIntentUtil value.
        this.enableExplicitIntentResolutionProvider = enableExplicitIntentResolutionProvider;
        this.enforceResolvedIntentsProvider = enforceResolvedIntentsProvider;
        this.logImplicitIntentsProvider = logImplicitIntentsProvider;
    }

    /**
     * Static entry point that returns a new factory on every call, unlike the zero-argument
     * factories here, which share one instance through a holder class.
     */
    public static ActivityManagerProxyHandler_Factory create(
            Provider contextProvider,
            Provider packageManagerProvider,
            Provider packageDataManagerProvider,
            Provider permissionCheckerProvider,
            Provider processRecordManagerProvider,
            Provider reflectionUtilsProvider,
            Provider broadcastWhitelistProvider,
            Provider sandboxEnforcerProvider,
            Provider serviceManagerHelperProvider,
            Provider instrumentationHelperProvider,
            Provider lifeCycleListenerProvider,
            Provider urlHandlerClassProvider,
            Provider implicitIntentUtilProvider,
            Provider allowOpenTypedAssetFileProvider,
            Provider disableLocalContentProviderHandlingProvider,
            Provider logLocalContentProviderProxyAttemptsProvider,
            Provider enableExplicitIntentResolutionProvider,
            Provider enforceResolvedIntentsProvider,
            Provider logImplicitIntentsProvider) {
        // Arguments pass straight through to the constructor in parameter order.
        return new ActivityManagerProxyHandler_Factory(
                contextProvider,
                packageManagerProvider,
                packageDataManagerProvider,
                permissionCheckerProvider,
                processRecordManagerProvider,
                reflectionUtilsProvider,
                broadcastWhitelistProvider,
                sandboxEnforcerProvider,
                serviceManagerHelperProvider,
                instrumentationHelperProvider,
                lifeCycleListenerProvider,
                urlHandlerClassProvider,
                implicitIntentUtilProvider,
                allowOpenTypedAssetFileProvider,
                disableLocalContentProviderHandlingProvider,
                logLocalContentProviderProxyAttemptsProvider,
                enableExplicitIntentResolutionProvider,
                enforceResolvedIntentsProvider,
                logImplicitIntentsProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build a handler without providers;
     * get() also goes through here.
     */
    public static ActivityManagerProxyHandler newInstance(
            Context context,
            PackageManager packageManager,
            PackageDataManager packageDataManager,
            PermissionChecker permissionChecker,
            ProcessRecordManager processRecordManager,
            ReflectionUtils reflectionUtils,
            BroadcastWhitelist broadcastWhitelist,
            SandboxEnforcer sandboxEnforcer,
            ServiceManagerHelper serviceManagerHelper,
            InstrumentationHelper instrumentationHelper,
            AppLifeCycleListener lifeCycleListener,
            Class urlHandlerClass,
            ImplicitIntentUtil implicitIntentUtil,
            SafePhenotypeFlag allowOpenTypedAssetFile,
            SafePhenotypeFlag disableLocalContentProviderHandling,
            SafePhenotypeFlag logLocalContentProviderProxyAttempts,
            SafePhenotypeFlag enableExplicitIntentResolution,
            SafePhenotypeFlag enforceResolvedIntents,
            SafePhenotypeFlag logImplicitIntents) {
        // Argument order mirrors the ActivityManagerProxyHandler constructor. The last six
        // arguments share one type, so their order is checked only by reading.
        return new ActivityManagerProxyHandler(
                context,
                packageManager,
                packageDataManager,
                permissionChecker,
                processRecordManager,
                reflectionUtils,
                broadcastWhitelist,
                sandboxEnforcer,
                serviceManagerHelper,
                instrumentationHelper,
                lifeCycleListener,
                urlHandlerClass,
                implicitIntentUtil,
                allowOpenTypedAssetFile,
                disableLocalContentProviderHandling,
                logLocalContentProviderProxyAttempts,
                enableExplicitIntentResolution,
                enforceResolvedIntents,
                logImplicitIntents);
    }
}
