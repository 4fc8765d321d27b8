package com.google.android.instantapps.common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * Utility for creating settings intents for configuring instant apps.
 */
public interface SettingsRouter {

  /**
   * Gets intent to settings panel for app info.
   *
   * @param packageName Name of the app.
   * @param isAtom {@code true} if this is an atom.
   */
  Intent getAppInfoSettingsIntent(String packageName, boolean isAtom);

  /**
   * Gets intent to app settings panel for app permissions.
   *
   * @param packageName Name of the app.
   * @param isAtom {@code true} if this is an atom.
   */
  Intent getAppPermissionsSettingsIntent(String packageName, boolean isAtom);

  /** Gets intent to top level settings panel. */
  Intent getMainSettingsIntent();

  /**
   * Starts Help and Feedback Activity.
   *
   * @param originatingActivity Originating activity.
   * @param applicationName Application name displayed in the Help & Feedback page.
   * @param analyticId Optional Analytics ID.
   */
  void launchHelpAndFeedback(
        Activity originatingActivity,
        String applicationName,
        @Nullable String analyticId);
}
