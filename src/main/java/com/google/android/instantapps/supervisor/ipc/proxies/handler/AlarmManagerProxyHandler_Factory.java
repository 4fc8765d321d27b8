package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import javax.inject.Provider;

/**
 * Provider for the dependency-free AlarmManagerProxyHandler. Each get() builds a new handler.
 */
public final class AlarmManagerProxyHandler_Factory implements Provider {
    @Override
    public AlarmManagerProxyHandler get() {
        return newInstance();
    }

    /**
     * This provider has no state, so one shared instance is returned.
     */
    public static AlarmManagerProxyHandler_Factory create() {
        return AlarmManagerProxyHandler_Factory$InstanceHolder.INSTANCE;
    }

    public static AlarmManagerProxyHandler newInstance() {
        return new AlarmManagerProxyHandler();
    }
}
