package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

/**
 * Runs the opt-in flow: connects to the Instant Apps API, loads the eligible accounts, and
 * reports the user's decision through an {@link OptInFlowCallback}.
 */
public final class OptInDirector implements ConnectionFailedListener, ApiConnectionCallbacks, OptInListener {

    private final InstantAppsApi instantAppsApi;
    private final WhProto$EventMetadata eventMetadata;
    public final OptInFlowCallback callback;
    private final ApiClient apiClient;
    private final LoggingContext loggingContext;

    /**
     * Used to determine when the user should be prompted with the opt-in flow.
     */
    public final OptInPolicy policy;

    /**
     * The name of the selected account.
     */
    public String authAccount;

    /**
     * The accounts eligible for opt-in.
     */
    public Account[] eligibleAccounts;

    public OptInDirector(GoogleApiClientBuilder googleApiClientBuilder, OptInFlowCallback callback,
        OptInPolicy policy,
        LoggingContext loggingContext,
        WhProto$EventMetadata eventMetadata, boolean changeIntentStatus) {
        // Always uses the static InstantApps implementation; no API is injected.
        InstantAppsApi api = InstantApps.INSTANT_APPS_API_IMPL;
        // Registered on the builder before build() so the built client reports to this director.
        googleApiClientBuilder.addConnectionCallbacks(this);
        googleApiClientBuilder.addConnectionFailedListener(this);
        // When set, every decision allows a final-attempt prompt and every decline is treated as
        // final.
        if (changeIntentStatus) {
            OptInDecision optInDecision = new OptInDecision(true, true);
            this.policy = new OptInPolicyWrapper(optInDecision, policy);
        } else {
            this.policy = policy;
        }
        this.apiClient = googleApiClientBuilder.build();
        this.callback = callback;
        this.loggingContext = loggingContext;
        this.eventMetadata = eventMetadata;
        this.instantAppsApi = api;
        // Logged on construction, before any connection attempt.
        logEvent(1902);
    }

    /**
     * Selects the eligible account with the given name, falling back to the first eligible
     * account. Before the eligible accounts are known, the name is kept as is.
     */
    public final void selectAccount(String str, boolean z) {
        // z only controls logging 1908; the selection itself is the same either way.
        if (z) {
            logEvent(1908);
        }
        // A name given before the accounts load is kept as is and later re-resolved by
        // OptInInfoCallback.
        if (eligibleAccounts == null) {
            this.authAccount = str;
            return;
        }
        // With no eligible accounts, authAccount ends up null. An unknown or null name selects the
        // first account. For example, with accounts a and b, the name "b" selects b and "c"
        // selects a.
        this.authAccount = null;
        Account[] accountArr = this.eligibleAccounts;
        int length = accountArr.length;
        if (length > 0) {
            Account account = accountArr[0];
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                Account account2 = accountArr[i];
                if (account2.name.equals(str)) {
                    account = account2;
                    break;
                }
                i++;
            }
            this.authAccount = account.name;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Eligible accounts and readiness are handled in OptInInfoCallback.
        this.instantAppsApi.f(this.apiClient).h(new OptInInfoCallback(this));
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // Only logs; the flow is neither finished nor retried here. 38 is only an initial
        // capacity.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GoogleApiClient suspended: ");
        sb.append(i);
        Log.e("OptInDirector", sb.toString());
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("OptInDirector", "Connection failed in GoogleApiClient");
        logEvent(1909);
        // Ends the flow with 0 after a failed connection.
        this.callback.setResultAndFinish(0, null);
    }

    @Override
    public final void onAccepted() {
        logEvent(1903);
        // Uses the account currently selected; the result arrives in OptInAcceptCallback.
        this.instantAppsApi.m(this.apiClient, this.authAccount).h(new OptInAcceptCallback(this));
    }

    @Override
    public final void onDeclined() {
        // recordDecline persists the decline. A true result sends the decline to the API and
        // leaves finishing to OptInDeclineCallback.
        if (this.policy.recordDecline()) {
            logEvent(1904);
            Log.w("OptInDirector", "User declined opt in. Not attempting anymore.");
            this.instantAppsApi.n(this.apiClient, this.authAccount).h(new OptInDeclineCallback(this));
            return;
        }
        Log.w("OptInDirector", "User declined opt in.");
        logEvent(1905);
        // A non-final decline ends the flow immediately with 0.
        this.callback.setResultAndFinish(0, null);
    }

    public final void onLaunchFailed() {
        logEvent(1906);
        // Launch success and failure both end with code 2; only the logged event differs.
        this.callback.setResultAndFinish(2, null);
    }

    public final void onLaunchSucceeded() {
        logEvent(1907);
        this.callback.setResultAndFinish(2, null);
    }

    public final void logEvent(int eventType) {
        LoggingContext loggingContext = this.loggingContext;
        // Without a LoggingContext, events are dropped.
        if (loggingContext == null) {
            return;
        }
        LogEventBuilder logEventBuilder = LogEvent.builderFor(eventType);
        // Every event carries the metadata given to the constructor.
        logEventBuilder.eventMetadata = this.eventMetadata;
        loggingContext.setLoggingListener(logEventBuilder.build());
    }

}
