/*
 * Provider for LoggingBinderForwarderProxyFactory. create hands out the one shared provider from
 * the holder class, while get and newInstance build a new, stateless factory on every call.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import javax.inject.Provider;

public final class LoggingBinderForwarderProxyFactory_Factory implements Provider {
    public static LoggingBinderForwarderProxyFactory_Factory create() {
        return LoggingBinderForwarderProxyFactory_Factory$InstanceHolder.INSTANCE;
    }

    public static LoggingBinderForwarderProxyFactory newInstance() {
        return new LoggingBinderForwarderProxyFactory();
    }

    @Override
    public final LoggingBinderForwarderProxyFactory get() {
        return newInstance();
    }
}
