/*
 * Keeps one AccountManagerProxyHandler_Factory, built when the JVM first initializes this holder
 * class.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

final class AccountManagerProxyHandler_Factory$InstanceHolder {

    static final AccountManagerProxyHandler_Factory INSTANCE =
            new AccountManagerProxyHandler_Factory();

    private AccountManagerProxyHandler_Factory$InstanceHolder() {}
}
