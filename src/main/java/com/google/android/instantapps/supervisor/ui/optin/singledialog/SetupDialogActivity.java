/*
 * Dialog-fragment variant of the opt-in activity. onCreate injects dependencies, builds an
 * auto-managed client for the InstantApps API and creates an OptInDirector from it, the injected
 * policy and logging data read from the launch intent. When onReady is called, it shows an
 * account-selection dialog fragment. setResultAndFinish records the result and closes immediately,
 * with no exit animation.
 */
package com.google.android.instantapps.supervisor.ui.optin.singledialog;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.R;

import unnamed.AccountSelectDialogFragment;
import unnamed.ActivityInjector2;
import unnamed.ApiConnectionCallbacks;
import unnamed.AppCompatActivityBase;
import unnamed.Components;
import unnamed.GoogleApiClientBuilder;
import unnamed.HasOptInDirector;
import unnamed.InstantApps;
import unnamed.Inject;
import unnamed.LoggingIntentFactory;
import unnamed.OptInDirector;
import unnamed.OptInFlowCallback;
import unnamed.OptInPolicy;
import unnamed.SetupDialogCallback;

public class SetupDialogActivity extends AppCompatActivityBase implements OptInFlowCallback, HasOptInDirector, ApiConnectionCallbacks {
    @Inject
    public OptInPolicy factory;
    @Inject
    public BaseLoggingContext loggingContext;
    private AccountSelectDialogFragment dialog;
    private OptInDirector controller;

    @Override
    public final void onReady() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The "optin" tag check keeps a dialog that already exists from being shown a second time,
        // for example after the activity is recreated.
        if (getFragmentManager().findFragmentByTag("optin") == null) {
            this.dialog = new AccountSelectDialogFragment();
            this.dialog.show(transaction, "optin");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInjector2.inject(this);
        ((SetupDialogCallback) Components.getService(SetupDialogCallback.class)).launch(this);
        setTheme(R.style.InstantApps_AppDialog);
        super.onCreate(savedInstanceState);
        GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this);
        builder.addApi(InstantApps.API);
        builder.enableAutoManage(this, this);
        // Unlike the other opt-in activity, this is built on every create, whether or not state
        // was saved.
        this.controller = new OptInDirector(builder, this, this.factory, LoggingIntentFactory.getLoggingContext(getIntent(), this.loggingContext), LoggingIntentFactory.getEventMetadata(getIntent()), LoggingIntentFactory.isForceLastChance(getIntent()));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public final OptInDirector getDirector() {
        return this.controller;
    }

    /**
     * Finishes right away after setting the result; there is no dismissal state to guard against
     * repeated calls.
     */
    @Override
    public final void setResultAndFinish(int result, Intent data) {
        setResult(result, data);
        finish();
    }

    /**
     * Back is routed to the director instead of the default finish, so the flow decides the
     * outcome.
     */
    @Override
    public final void onBackPressed() {
        this.controller.onLaunchSucceeded();
    }
}
