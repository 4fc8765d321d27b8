/*
 * Declares the fields that the settings injector assigns on top of the inherited fragment. The
 * class adds no methods, so all of the screen's behaviour comes from AccountSettingsFragment.
 */
package com.google.android.instantapps.supervisor.ui.settings;

import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;
import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;

import unnamed.AccountSettingsFragment;

/**
 * The main settings screen (opt-in switch, account, visited apps) as the Dagger settings component
 * injects it: AccountSettingsFragment, which logs under this name, with the fields that the
 * component's injector sets beside the inherited baseLoggingContext.
 */
public class MainSettingsFragment extends AccountSettingsFragment {
  /**
   * The fields are package-private rather than private, so injector code in this package can
   * assign them directly.
   */
  AppRemover appRemover;
  OptInLauncher optInLauncher;
  UserContext userContext;
  StartExperimentUpdateServiceTask startExperimentUpdateServiceTask;
}
