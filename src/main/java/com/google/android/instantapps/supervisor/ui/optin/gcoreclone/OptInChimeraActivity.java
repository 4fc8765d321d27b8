/*
 * Runs an opt-in flow as a dialog-themed activity. onCreate injects dependencies and builds an
 * auto-managed client for the InstantApps API. It hands that client, the injected policy and
 * logging data read from the launch intent to an OptInDirector, then wires the accept, decline and
 * retry buttons and a TransitionController over the retry and list views. onReady either slides in
 * a new account-picker fragment or shows an existing one at once, and setResultAndFinish records
 * the result and animates the content away. The transition state also decides, through the
 * saved-state flag, whether a recreated activity continues or finishes immediately.
 */
package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.R;

import unnamed.ApiConnectionCallbacks;
import unnamed.AppCompatActivityBase;
import unnamed.ActivityInjector2;
import unnamed.BaseFragment;
import unnamed.Components;
import unnamed.ConfigRegistry;
import unnamed.DismissAnimationListener;
import unnamed.FragmentTransaction2;
import unnamed.GoogleApiClientBuilder;
import unnamed.HasOptInDirector;
import unnamed.Inject;
import unnamed.InstantApps;
import unnamed.LoggingIntentFactory;
import unnamed.OptInAcceptClickListener;
import unnamed.OptInActivityCallback;
import unnamed.OptInDeclineClickListener;
import unnamed.OptInDirector;
import unnamed.OptInFlowCallback;
import unnamed.OptInPolicy;
import unnamed.OptInRetryClickListener;
import unnamed.AccountPickerFragment;
import unnamed.SlideInLayoutListener;
import unnamed.TransitionController;

public class OptInChimeraActivity extends AppCompatActivityBase implements OptInFlowCallback, HasOptInDirector, ApiConnectionCallbacks {
    @Inject
    public OptInPolicy factory;
    @Inject
    public BaseLoggingContext loggingContext;
    public OptInDirector controller;
    private ConfigRegistry fragmentManager;
    private TransitionController transitionHelper;

    @Override
    public final void setResultAndFinish(int result, Intent data) {
        setResult(result, data);
        TransitionController transition = this.transitionHelper;
        // States of 3 and above mean a dismissal has already begun, so a second call only updates
        // the result. For example, from state 2 the slide view animates from its current
        // translationY down by its full height while the fade view goes from its current alpha to
        // 0.
        if (transition.state < 3) {
            transition.state = 3;
            float translationY = transition.slideView.getTranslationY();
            float alpha = transition.fadeView.getAlpha();
            View slideView = transition.slideView;
            transition.playAnimators(ObjectAnimator.ofFloat(slideView, "translationY", translationY, (float) slideView.getHeight()), ObjectAnimator.ofFloat(transition.fadeView, "alpha", alpha, 0.0f), new DismissAnimationListener(transition));
        }
    }

    @Override
    public final void onReady() {
        // No fragment in the container means a fresh start: an account picker with a null default
        // account is added before any animation.
        if (this.fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            BaseFragment fragment = new AccountPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("defaultAccount", null);
            fragment.setArguments(bundle);
            FragmentTransaction2 transaction = this.fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            // Runs the commit right away so the fragment is attached before the slide-in listener
            // is registered.
            this.fragmentManager.executePendingTransactions();
            TransitionController transition = this.transitionHelper;
            // Only the initial state 0 waits for the next layout pass, when the slide view has a
            // measured height, before sliding in.
            if (transition.state == 0) {
                transition.slideView.getViewTreeObserver().addOnGlobalLayoutListener(new SlideInLayoutListener(transition));
                return;
            }
            return;
        }
        // A fragment already in the container (for example after recreation) skips the animation:
        // content is made fully visible and the state jumps straight to 2.
        TransitionController transition = this.transitionHelper;
        transition.fadeView.setAlpha(1.0f);
        transition.contentView.setVisibility(View.VISIBLE);
        transition.state = 2;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInjector2.inject(this);
        ((OptInActivityCallback) Components.getService(OptInActivityCallback.class)).attachActivity(this);
        // Set before super.onCreate so the dialog theme applies to the window and the inflated
        // layout.
        setTheme(R.style.InstantApps_AppDialog);
        super.onCreate(savedInstanceState);
        // Builds the UI only when there is no saved state or the saved flag is false. Otherwise
        // the activity finishes without creating the director or transition controller.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("stateExising", false)) {
            GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this);
            builder.addApi(InstantApps.API);
            builder.enableAutoManage(this, this);
            this.controller = new OptInDirector(builder, this, this.factory, LoggingIntentFactory.getLoggingContext(getIntent(), this.loggingContext), LoggingIntentFactory.getEventMetadata(getIntent()), LoggingIntentFactory.isForceLastChance(getIntent()));
            setContentView(R.layout.opt_in_activity);
            View retryView = findViewById(R.id.retry_button);
            retryView.setOnClickListener(new OptInRetryClickListener(this));
            View listView = findViewById(R.id.list_view);
            listView.setClickable(true);
            ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
            findViewById(R.id.fragment_container);
            Button acceptButton = (Button) findViewById(R.id.accept_button);
            Button declineButton = (Button) findViewById(R.id.decline_button);
            acceptButton.setOnClickListener(new OptInAcceptClickListener(this));
            declineButton.setOnClickListener(new OptInDeclineClickListener(this));
            acceptButton.setText(R.string.supervisor_accept);
            // finalAttempt false gives the "decline update" label; true gives the "decline
            // install" label.
            declineButton.setText(true != this.controller.policy.getDecision().finalAttempt ? R.string.supervisor_decline_update : R.string.supervisor_decline_install);
            int buttonHeight = getResources().getDimensionPixelSize(R.dimen.opt_in_button_height);
            // Adds vertical padding to the dimension so the text area itself keeps the configured
            // height.
            acceptButton.setHeight(acceptButton.getPaddingTop() + acceptButton.getPaddingBottom() + buttonHeight);
            declineButton.setHeight(declineButton.getPaddingTop() + declineButton.getPaddingBottom() + buttonHeight);
            this.transitionHelper = new TransitionController(this, retryView, listView);
            // Must be assigned before onReady, which reads it to look up and add the fragment.
            this.fragmentManager = getSupportFragmentManager();
            return;
        }
        finish();
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        boolean terminal;
        // Stores whether the transition has reached a terminal state, which onCreate reads back on
        // recreation.
        if (TransitionController.terminalStates.contains(this.transitionHelper.state)) {
            terminal = true;
        } else {
            terminal = false;
        }
        outState.putBoolean("stateExising", terminal);
        super.onSaveInstanceState(outState);
    }

    /**
     * Connection failures are ignored here.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public final OptInDirector getDirector() {
        return this.controller;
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
