package com.google.android.instantapps.supervisor.ipc.proxies.handler;

final class AlarmManagerProxyHandler_Factory$InstanceHolder {

    /**
     * Created once, thread-safely by the JVM, on first use of create().
     */
    static final AlarmManagerProxyHandler_Factory INSTANCE = new AlarmManagerProxyHandler_Factory();

    private AlarmManagerProxyHandler_Factory$InstanceHolder() {}
}
