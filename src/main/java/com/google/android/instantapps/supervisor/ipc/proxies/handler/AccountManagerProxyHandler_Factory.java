/*
 * Supplies AccountManagerProxyHandler objects, which need no dependencies. create() returns the
 * one shared factory from its holder, and get() and newInstance() build a fresh handler on every
 * call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import javax.inject.Provider;

public final class AccountManagerProxyHandler_Factory implements Provider {
    @Override
    public AccountManagerProxyHandler get() {
        return newInstance();
    }

    public static AccountManagerProxyHandler_Factory create() {
        return AccountManagerProxyHandler_Factory$InstanceHolder.INSTANCE;
    }

    public static AccountManagerProxyHandler newInstance() {
        return new AccountManagerProxyHandler();
    }
}
