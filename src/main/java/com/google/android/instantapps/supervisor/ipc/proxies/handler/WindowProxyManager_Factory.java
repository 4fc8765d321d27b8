/*
 * Dependency-injection provider for WindowProxyManager: it holds providers for the manager's two
 * dependencies and builds a manager from them on request.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class WindowProxyManager_Factory implements Provider {
    private final Provider processRecordManagerProvider;
    private final Provider reflectionUtilsProvider;

    /**
     * Resolves both dependencies and constructs a new manager on every call, so each call yields a
     * separate instance with its own empty window and uid maps.
     */
    @Override
    public WindowProxyManager get() {
        WindowProxyManager result = newInstance(
                (ProcessRecordManager) processRecordManagerProvider.get(), (ReflectionUtils) reflectionUtilsProvider.get());
        return result;
    }

    public WindowProxyManager_Factory(Provider processRecordManagerProvider, Provider reflectionUtilsProvider) {
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    public static WindowProxyManager_Factory create(Provider processRecordManagerProvider, Provider reflectionUtilsProvider) {
        return new WindowProxyManager_Factory(processRecordManagerProvider, reflectionUtilsProvider);
    }

    /**
     * Builds a manager directly from already resolved dependencies; get uses it after casting the
     * provider results.
     */
    public static WindowProxyManager newInstance(ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils) {
        return new WindowProxyManager(processRecordManager, reflectionUtils);
    }
}
