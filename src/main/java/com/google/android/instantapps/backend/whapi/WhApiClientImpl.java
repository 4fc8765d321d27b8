/*
 * Sends the device's instant-apps opt-in preference to the backend as one authenticated gRPC call.
 * updateUserPrefs wraps the work in a ListenableRequest command and starts it on the injected
 * executor, so building the request, fetching an OAuth token through AccountManager and the
 * blocking stub call all run on that executor rather than on the caller's thread. The request
 * carries both forms of Android ID from AndroidIdProvider plus a serialized client cookie. Token
 * failures reach callers through the returned future as an UNAUTHENTICATED StatusException.
 */
package com.google.android.instantapps.backend.whapi;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.os.Build;

import com.google.android.instantapps.backend.rpc.ListenableRequest;
import com.google.android.instantapps.common.G;
import com.google.android.instantapps.common.Logger;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.OAuth2Credentials;
import com.google.internal.play.atoms.api.v1.nano.UpdateUserPrefsRequest;
import com.google.internal.play.atoms.api.v1.nano.UpdateUserPrefsResponse;
import com.google.internal.play.atoms.api.v1.nano.UserPrefs;
import com.google.internal.play.atoms.api.v1.nano.UserPrefsSelector;
import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.nano.CookieProto;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.auth.ClientAuthInterceptor;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Class that takes in a WhApiServiceBlockingStub and provides calls
 * over it.
 */
final class WhApiClientImpl implements WhApiClient {
    private static final Logger logger = new Logger("WhApiClientImpl");

    private final Context context;
    /**
     * Base stub without credentials; each call derives an authenticated copy through
     * withInterceptors, leaving this instance unchanged for the next account.
     */
    private final WhApiServiceGrpc.WhApiServiceBlockingStub whApiServiceGrpc;
    /**
     * Runs the request commands and is also handed to the auth interceptor for its credential
     * work.
     */
    private final Executor executor;
    private final AndroidIdProvider androidIdProvider;

    @Inject
    WhApiClientImpl(
            Context context,
            WhApiServiceGrpc.WhApiServiceBlockingStub whApiServiceGrpc,
            Executor executor,
            AndroidIdProvider androidIdProvider) {
        this.context = context;
        this.whApiServiceGrpc = whApiServiceGrpc;
        this.executor = executor;
        this.androidIdProvider = androidIdProvider;
    }

    @Override
    public ListenableRequest<UpdateUserPrefsResponse> updateUserPrefs(
            boolean optedIn, Account account) {

        ListenableRequest.RpcCommand<UpdateUserPrefsResponse> command =
                new ListenableRequest.RpcCommand<UpdateUserPrefsResponse>() {
                    @Override
                    public UpdateUserPrefsResponse execute() throws StatusException {
                        UpdateUserPrefsRequest request = new UpdateUserPrefsRequest();

                        // The selector names deviceEnableInstantApps as the preference this
                        // request targets, and userPrefs below carries its new value, e.g. optedIn
                        // false sends the flag as false.
                        UserPrefsSelector selector = new UserPrefsSelector();
                        selector.deviceEnableInstantApps = true;
                        request.selector = selector;

                        UserPrefs userPrefs = new UserPrefs();
                        userPrefs.deviceEnableInstantApps = optedIn;
                        request.userPrefs = userPrefs;

                        // Zero when GSF has no ID, since getAndroidIdLong falls back to 0.
                        request.gsfAndroidId = androidIdProvider.getAndroidIdLong();

                        CookieProto.ClientCookie cookie = new CookieProto.ClientCookie();
                        // Can be null when the secure setting is missing; the cookie travels as
                        // serialized bytes, not as a nested message.
                        cookie.deviceId = androidIdProvider.getAndroidIdString();
                        cookie.deviceModel = Build.MODEL;
                        request.clientCookieAsBytes = MessageNano.toByteArray(cookie);

                        logger.i("UpdateUserPrefsRequest:\n%s", request);
                        // The token is fetched here inside execute, so a failure becomes this
                        // command's StatusException and the blocking AccountManager call stays on
                        // the executor thread.
                        WhApiServiceGrpc.WhApiServiceBlockingStub authedInstance = whApiServiceGrpc.withInterceptors(getAuthInterceptor(account));
                        return authedInstance.updateUserPrefs(request);
                    }
                };

        // The request is already started when returned; callers can only listen, wait or cancel.
        return new ListenableRequest<>(command).startOn(executor);
    }

    /**
     * Blocks until AccountManager yields a token for the account in the configured scope, prefixed
     * with "oauth2:", and wraps it as gRPC call credentials.
     */
    private ClientAuthInterceptor getAuthInterceptor(Account account) throws StatusException {
        try {
            AccountManager accountManager =
                    (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

            String oauthToken =
                    accountManager.blockingGetAuthToken(
                            account, "oauth2:" + G.oauthScopes.get(), true /* notifyAuthFailure */);
            // An expiry of Long.MAX_VALUE makes the credentials treat the token as never expiring,
            // so they never try to refresh it; a new token is only fetched on the next
            // updateUserPrefs call.
            AccessToken accessToken = new AccessToken(oauthToken, new Date(Long.MAX_VALUE));
            OAuth2Credentials credentials = OAuth2Credentials.create(accessToken);
            return new ClientAuthInterceptor(credentials, executor);
        } catch (IOException | AuthenticatorException | OperationCanceledException e) {
            // All three checked failures map to UNAUTHENTICATED with the original exception kept
            // as cause, matching the RpcCommand rule that failures be thrown as StatusException.
            throw new StatusException(Status.UNAUTHENTICATED.withCause(e));
        }
    }
}
