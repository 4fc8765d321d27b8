/*
 * Supplies AnrHandlerUtils from three providers. create stores them, and get pulls one value from
 * each and builds a new instance through newInstance, which calls the constructor directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.anr;

import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import javax.inject.Provider;

public final class AnrHandlerUtils_Factory implements Provider {
    private final Provider instantAppConnectionListenerProvider;
    private final Provider packageDataManagerProvider;
    private final Provider processRecordManagerProvider;

    /**
     * Providers are stored as raw types, so the casts in get are what check their values.
     */
    public AnrHandlerUtils_Factory(Provider processRecordManagerProvider, Provider packageDataManagerProvider, Provider instantAppConnectionListenerProvider) {
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.instantAppConnectionListenerProvider = instantAppConnectionListenerProvider;
    }

    /**
     * Each call constructs a new AnrHandlerUtils and so starts another handler thread.
     */
    public AnrHandlerUtils get() {
        return newInstance((ProcessRecordManager) this.processRecordManagerProvider.get(), (PackageDataManager) this.packageDataManagerProvider.get(), (InstantAppConnectionListener) this.instantAppConnectionListenerProvider.get());
    }

    public static AnrHandlerUtils_Factory create(Provider<ProcessRecordManager> provider, Provider<PackageDataManager> provider2, Provider<InstantAppConnectionListener> provider3) {
        return new AnrHandlerUtils_Factory(provider, provider2, provider3);
    }

    /**
     * Argument order matches the AnrHandlerUtils constructor: the process record manager, then
     * package data, then the connection listener.
     */
    public static AnrHandlerUtils newInstance(ProcessRecordManager processRecordManager, PackageDataManager packageDataManager, InstantAppConnectionListener instantAppConnectionListener) {
        return new AnrHandlerUtils(processRecordManager, packageDataManager, instantAppConnectionListener);
    }
}
