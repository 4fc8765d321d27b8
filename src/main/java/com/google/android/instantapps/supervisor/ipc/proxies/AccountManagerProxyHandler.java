/*
 * Stands in for four AccountManager binder calls and answers each one with an empty result.
 * getAccountsByFeatures reports an empty accounts array, and hasFeatures reports false. Each
 * method has an overload with an extra opPackageName argument that behaves the same way, and the
 * request arguments are ignored. The answer is delivered by calling onResult on the caller's
 * IAccountManagerResponse.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.ProxyInvocationHandler;

import unnamed.Inject;

/**
 * Interposer for AccountManager methods.
 */
public class AccountManagerProxyHandler {
    public static final Logger logger = new Logger("AccountManagerProxyHandler");

    @Inject
    public AccountManagerProxyHandler() {}

    /**
     * Ignores accountType and features, so every caller sees zero accounts.
     */
    @UsedByReflection
    public void getAccountsByFeatures(ProxyInvocationHandler proxyInvocationHandler,
            Object response, String accountType, String[] features)
            throws RemoteException {
        processResponseWithBundle(response, getBundleWithKeyAccounts());
    }

    @UsedByReflection
    public void getAccountsByFeatures(ProxyInvocationHandler proxyInvocationHandler,
            Object response, String accountType, String[] features, String opPackageName)
            throws RemoteException {
        processResponseWithBundle(response, getBundleWithKeyAccounts());
    }

    /**
     * Reports false whatever account or features are asked about.
     */
    @UsedByReflection
    public void hasFeatures(ProxyInvocationHandler proxyInvocationHandler, Object response,
            Account account, String[] features) throws RemoteException {
        processResponseWithBundle(response, getBundleWithKeyBooleanResult());
    }

    @UsedByReflection
    public void hasFeatures(ProxyInvocationHandler proxyInvocationHandler, Object response,
            Account account, String[] features, String opPackageName) throws RemoteException {
        processResponseWithBundle(response, getBundleWithKeyBooleanResult());
    }

    /**
     * "accounts" and "booleanResult" are the values of AccountManager.KEY_ACCOUNTS and
     * AccountManager.KEY_BOOLEAN_RESULT.
     */
    private static Bundle getBundleWithKeyAccounts() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("accounts", new Account[0]);
        return bundle;
    }

    private static Bundle getBundleWithKeyBooleanResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanResult", false);
        return bundle;
    }

    /**
     * A response of any other type, null included, gets only a warning, so the caller's callback
     * is never invoked. A RemoteException from onResult propagates to the caller.
     */
    private static void processResponseWithBundle(Object response, Bundle bundle)
            throws RemoteException {
        if (response instanceof IAccountManagerResponse) {
            ((IAccountManagerResponse) response).onResult(bundle);
        } else {
            logger.warn("Unexpected type for response");
        }
    }
}
