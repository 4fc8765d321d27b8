/*
 * Holds the shared LoggingBinderForwarderProxyFactory_Factory, created lazily and only once by JVM
 * class initialisation on the first access to INSTANCE.
 */
package com.google.android.instantapps.supervisor.ipc.base;

final class LoggingBinderForwarderProxyFactory_Factory$InstanceHolder {
    static final LoggingBinderForwarderProxyFactory_Factory INSTANCE = new LoggingBinderForwarderProxyFactory_Factory();

    private LoggingBinderForwarderProxyFactory_Factory$InstanceHolder() {
    }
}
