package com.google.android.instantapps.backend.whapi;

import android.accounts.Account;

import com.google.android.instantapps.backend.rpc.ListenableRequest;
import com.google.internal.play.atoms.api.v1.nano.UpdateUserPrefsResponse;

/**
 * Interface to wrap the gRPC for WhApiService.
 */
public interface WhApiClient {

    /**
     * Update the instantapps flag on the server
     *
     * @param optedIn is true if the flag should be set to opted in
     * @param account the account used to authenticate the request
     * @return A request that completes with the UpdateUserPrefsResponse from the server.
     */
    ListenableRequest<UpdateUserPrefsResponse> updateUserPrefs(boolean optedIn, Account account);

}
