/*
 * Builds TelephonyRegistryProxyHandler instances for dependency injection. It holds one Provider
 * for each constructor argument. On every call, get() resolves all five providers in constructor
 * order and constructs a new handler, so no instance is cached here. create() and newInstance()
 * are static shortcuts, one for building the factory and one for building a handler directly from
 * values already resolved.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import javax.inject.Provider;

public final class TelephonyRegistryProxyHandler_Factory implements Provider<TelephonyRegistryProxyHandler> {
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<PackageDataManager> packageDataManagerProvider;
    private final Provider<ProcessRecordManager> processRecordManagerProvider;
    /**
     * Both flag providers have the type SafePhenotypeFlag, so only their position tells them
     * apart. Swapping them in create or in the constructor would still compile, but would exchange
     * the whitelist list and the framework boolean.
     */
    private final Provider<SafePhenotypeFlag> telephonyWhitelistPackagesProvider;
    private final Provider<SafePhenotypeFlag> frameworkUsesTelephonyManagerProvider;

    public TelephonyRegistryProxyHandler_Factory(Provider<PermissionChecker> permissionCheckerProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<ProcessRecordManager> processRecordManagerProvider, Provider<SafePhenotypeFlag> telephonyWhitelistPackagesProvider, Provider<SafePhenotypeFlag> frameworkUsesTelephonyManagerProvider) {
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.telephonyWhitelistPackagesProvider = telephonyWhitelistPackagesProvider;
        this.frameworkUsesTelephonyManagerProvider = frameworkUsesTelephonyManagerProvider;
    }

    /**
     * Each call invokes every provider's get(), so whether the dependencies are shared or fresh
     * depends on those providers, not on this factory.
     */
    public TelephonyRegistryProxyHandler get() {
        return newInstance((PermissionChecker) this.permissionCheckerProvider.get(), (PackageDataManager) this.packageDataManagerProvider.get(), (ProcessRecordManager) this.processRecordManagerProvider.get(), (SafePhenotypeFlag) this.telephonyWhitelistPackagesProvider.get(), (SafePhenotypeFlag) this.frameworkUsesTelephonyManagerProvider.get());
    }

    /**
     * Equivalent to the constructor: it only stores the providers and resolves none of them.
     */
    public static TelephonyRegistryProxyHandler_Factory create(Provider<PermissionChecker> permissionCheckerProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<ProcessRecordManager> processRecordManagerProvider, Provider<SafePhenotypeFlag> telephonyWhitelistPackagesProvider, Provider<SafePhenotypeFlag> frameworkUsesTelephonyManagerProvider) {
        return new TelephonyRegistryProxyHandler_Factory(permissionCheckerProvider, packageDataManagerProvider, processRecordManagerProvider, telephonyWhitelistPackagesProvider, frameworkUsesTelephonyManagerProvider);
    }

    /**
     * Arguments go straight to the handler's constructor in the same order.
     */
    public static TelephonyRegistryProxyHandler newInstance(PermissionChecker permissionChecker, PackageDataManager packageDataManager, ProcessRecordManager processRecordManager, SafePhenotypeFlag telephonyWhitelistPackages, SafePhenotypeFlag frameworkUsesTelephonyManager) {
        return new TelephonyRegistryProxyHandler(permissionChecker, packageDataManager, processRecordManager, telephonyWhitelistPackages, frameworkUsesTelephonyManager);
    }
}
