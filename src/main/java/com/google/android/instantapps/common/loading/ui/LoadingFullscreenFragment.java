/*
 * Builds the full-screen loading screen in two steps. onCreate fills the fields through the
 * injector, restores the logging chain from the arguments and counts the showing in the launch
 * preferences. onCreateView then inflates the layout and shows the settings link once the count
 * reaches the flag. The count is written before the view is built, so the first showing already
 * reads 1.
 */
package com.google.android.instantapps.common.loading.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.loading.LoadingState;
import com.google.android.instantapps.common.loading.R;
import com.google.android.instantapps.common.loading.SharedPreferencesServiceDelegate;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SkeletonLoadingConfig;

import dagger.Lazy;

/**
 * The full-screen loading screen (every style but 2): the app's preview and a progress bar. Once
 * the screen has been shown minSettingsReminderViews times, it also offers a link to the instant
 * apps settings. The app's component fills its fields through LoadingState's injector.
 */
public class LoadingFullscreenFragment extends LoadingFragment {
  /** Launch preferences key: how many times the full-screen loading screen has been shown. */
  static final String VIEW_COUNT_KEY = "loadingFullscreenViewCount";

  /**
   * Filled by the injector in onCreate; this class sets none of them.
   */
  ClearcutCounters counters;
  BaseLoggingContext baseLoggingContext;
  SharedPreferences launchPreferences;
  GmsApiHelper gmsApiHelper;
  SettingsRouter settingsRouter;
  SafePhenotypeFlag<Integer> minSettingsReminderViews;
  OptInActions optInActions;
  SharedPreferencesServiceDelegate sharedPreferencesServiceDelegate;
  Lazy<SkeletonLoadingConfig> skeletonLoadingConfig;

  private LoggingContext loggingContext;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before the next line, which uses the injected baseLoggingContext.
    LoadingState.getInstallerInjector().inject(this);
    // Null when the arguments carry no logging chain, and getLoggingContext then returns null.
    loggingContext = baseLoggingContext.withBundle(arguments.getBundle("ARG_LOGGING_CONTEXT"));
    // Counted once per screen, not again when it is recreated.
    if (savedInstanceState == null) {
      // apply writes to disk in the background but updates the in-memory value at once, so
      // shouldShowSettingsReminder in onCreateView already sees the new count.
      launchPreferences.edit()
          .putInt(VIEW_COUNT_KEY, launchPreferences.getInt(VIEW_COUNT_KEY, 0) + 1)
          .apply();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.loading_fullscreen, container, false);
    view.setVisibility(isInitiallyHidden() ? View.INVISIBLE : View.VISIBLE);
    View reminder = view.findViewById(R.id.loading_settings_reminder);
    // Example: with the flag at 3, the first two showings leave the link as the layout declares
    // it, and the third makes it visible and clickable.
    if (shouldShowSettingsReminder()) {
      reminder.setVisibility(View.VISIBLE);
      reminder.setOnClickListener(
          clicked -> startActivity(settingsRouter.getMainSettingsIntent()));
    }
    return view;
  }

  /** True once the screen has been shown at least minSettingsReminderViews times. */
  boolean shouldShowSettingsReminder() {
    return launchPreferences.getInt(VIEW_COUNT_KEY, 0) >= minSettingsReminderViews.get();
  }

  public LoggingContext getLoggingContext() {
    return loggingContext;
  }
}
