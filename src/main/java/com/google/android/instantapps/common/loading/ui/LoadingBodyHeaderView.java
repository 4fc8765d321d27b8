/*
 * Runs the header of the loading screen. When the layout is inflated, the view takes a
 * touch-target helper and an overflow-menu controller factory from the shared supervisor
 * component. It then finds its title, progress container, call-to-action and retry views, widens
 * the touch areas of both buttons and attaches their click listeners. bind must run after
 * inflation and before setTitle or isReady, because it creates headerController from the retry
 * button and those two methods use that controller. The view's Context must be an Activity for
 * bind to succeed.
 */
package com.google.android.instantapps.common.loading.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.instantapps.common.loading.R;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import javax.inject.Inject;

import unnamed.AppSupervisorComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.ComponentProvider;
import unnamed.HeaderActionListener;
import unnamed.HeaderCloseListener;
import unnamed.LoadingScreenCallbacks;
import unnamed.OverflowMenuControllerFactory;
import unnamed.Provider2;
import unnamed.TouchTargetHelper;
import unnamed.PageLauncher;

public class LoadingBodyHeaderView extends LinearLayout {

    View progressContainer;
    TextView titleView;
    @Inject
    public OverflowMenuControllerFactory headerFactory;
    /**
     * Stays null until bind runs. setTitle and isReady dereference it, so calling either one
     * earlier throws NullPointerException.
     */
    public PageLauncher headerController;
    @Inject
    public TouchTargetHelper clickHandler;
    public Provider2 primaryListener;
    public Provider2 secondaryListener;
    public LoggingContext loggingContext;
    public LoadingScreenCallbacks bodyState;
    View ctaButton;
    View retryButton;

    public LoadingBodyHeaderView(Context context) {
        super(context);
    }

    public LoadingBodyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingBodyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoadingBodyHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The button keeps its place in the layout instead of collapsing.
     */
    public final void hideRetryButton() {
        retryButton.setVisibility(View.INVISIBLE);
    }

    public final void setTitle(String title) {
        // The controller gets the title through its url field as well as the text view.
        headerController.url = title;
        titleView.setText(title);
        // A null or empty title only empties the text. It never hides the title or the progress
        // container, so either one stays visible if it was shown before.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void bind(Provider2 primaryListener, Provider2 secondaryListener, LoggingContext loggingContext, LoadingScreenCallbacks bodyState) {
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.loggingContext = loggingContext;
        this.bodyState = bodyState;
        // Casts getContext() to Activity, so a view inflated with a non-Activity context throws
        // ClassCastException. retryButton is set only by onFinishInflate, so binding before
        // inflation finishes passes null.
        headerController = headerFactory.create((Activity) getContext(), loggingContext, retryButton, null);
    }

    public final boolean isReady() {
        // This view counts as ready exactly when the header's overflow menu is showing.
        return headerController.isMenuShowing();
    }

    @Override
    protected final void onFinishInflate() {
        // Pull the injected dependencies from the shared component
        synchronized (SupervisorComponentHolder.class) {
            AppSupervisorComponent component = SupervisorComponentHolder.component;
            // Assumes the stored component is a ComponentProvider; any other implementation fails
            // this cast.
            clickHandler = (TouchTargetHelper) ((ComponentProvider) component).touchTargetHelperProvider.get();
            headerFactory = ((ComponentProvider) component).getOverflowMenuControllerFactory();
        }
        super.onFinishInflate();
        progressContainer = findViewById(R.id.progress_container);
        titleView = (TextView) findViewById(R.id.header_info_text);
        ctaButton = findViewById(R.id.cta_button);
        retryButton = findViewById(R.id.retry_button);
        // Uses this view as the parent against which each button's touch area is enlarged.
        clickHandler.expandTouchTarget(ctaButton, this);
        clickHandler.expandTouchTarget(retryButton, this);
        ctaButton.setOnClickListener(new HeaderCloseListener(this));
        retryButton.setOnClickListener(new HeaderActionListener(this));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // View.setEnabled does not cascade to child views, so both buttons are set explicitly.
        // Their click listeners stop firing while the view is disabled.
        super.setEnabled(enabled);
        retryButton.setEnabled(enabled);
        ctaButton.setEnabled(enabled);
    }
}
