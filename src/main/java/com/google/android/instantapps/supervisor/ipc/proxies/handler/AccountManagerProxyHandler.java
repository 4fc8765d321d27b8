package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;

import unnamed.Inject;

/**
 * Method handler for the {@link android.accounts.IAccountManager} proxy.
 */
public class AccountManagerProxyHandler {

    private static final Logger logger = new Logger("AccountManagerProxyHandler");

    /**
     * Intercept for getAccountsByFeatures and simply reply with an empty set.
     */
    public void getAccountsByFeatures(
            ProxyHandler handler,
            Object response,
            String accountType,
            String[] features) throws RemoteException {
        // Replies through the response callback instead of forwarding, so the real service is
        // never queried and the app sees no accounts.
        processResponseWithBundle(response, getBundleWithKeyAccounts());
    }

    /**
     * Intercept for hasFeatures and simply reply with a successful status and result value false.
     */
    public void hasFeatures(
            ProxyHandler handler,
            Object response,
            Account account,
            String[] features) throws RemoteException {

        // Not forwarded. The result is always false, whatever the account or features.
        processResponseWithBundle(response, getBundleWithKeyBooleanResult());
    }

    /**
     * Intercept for getAccountsByFeatures and simply reply with an empty set.
     */
    public void getAccountsByFeatures(
            ProxyHandler handler,
            Object response,
            String accountType,
            String[] features,
            String opPackageName) throws RemoteException {

        // Behaves like the four-argument overload. opPackageName is ignored.
        processResponseWithBundle(response, getBundleWithKeyAccounts());
    }

    /**
     * Intercept for hasFeatures and simply reply with a successful status and result value false.
     */
    public void hasFeatures(ProxyHandler handler,
            Object response,
            Account account,
            String[] features,
            String opPackageName) throws RemoteException {

        processResponseWithBundle(response, getBundleWithKeyBooleanResult());
    }

    /** Create an empty bundle with the account-related key */
    private static Bundle getBundleWithKeyAccounts() {
        Bundle bundle = new Bundle();
        // Uses an empty array rather than null, so readers of KEY_ACCOUNTS get zero accounts.
        bundle.putParcelableArray(AccountManager.KEY_ACCOUNTS, new Account[0]);
        return bundle;
    }

    /** Create default bundle for boolean result */
    private static Bundle getBundleWithKeyBooleanResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return bundle;
    }

    /** Wrapper to unpack the response object and call provided callback with bundle */
    private static void processResponseWithBundle(Object response, Bundle data)
            throws RemoteException {
        // Any other response type, including null, gets no reply at all, only a log line. The
        // caller's callback then never fires.
        if (response instanceof IAccountManagerResponse) {
            ((IAccountManagerResponse) response).onResult(data);
        } else {
            logger.log("Unexpected type for response");
        }
    }

    @Inject
    public AccountManagerProxyHandler() {}
}
