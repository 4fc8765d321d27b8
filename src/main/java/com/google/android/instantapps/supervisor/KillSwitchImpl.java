/*
 * Works out whether the URL handling components must be switched on or off to match the instant
 * apps feature switch, and returns that change as a Runnable instead of applying it. enforce()
 * reads only UrlHandler's state and takes the target state from isFeatureSwitchOff(), which
 * delegates to the injected checker.
 */
package com.google.android.instantapps.supervisor;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.PreOEnableInstantAppsStatusChecker;
import com.google.android.instantapps.supervisor.common.KillSwitch;

import javax.inject.Inject;

/**
 * Keeps the enabled state of UrlHandler, SettingsActivity and SendToBrowserActivity in line with
 * the instant apps feature switch.
 */
class KillSwitchImpl implements KillSwitch {

  private static final Logger logger = new Logger("KillSwitch");

  private final Context context;
  private final BaseLoggingContext baseLoggingContext;
  private final PackageManager packageManager;
  private final PreOEnableInstantAppsStatusChecker enableInstantAppsStatusChecker;

  @Inject
  KillSwitchImpl(
      Context context,
      BaseLoggingContext baseLoggingContext,
      PackageManager packageManager,
      PreOEnableInstantAppsStatusChecker enableInstantAppsStatusChecker) {
    this.context = context;
    this.baseLoggingContext = baseLoggingContext;
    this.packageManager = packageManager;
    this.enableInstantAppsStatusChecker = enableInstantAppsStatusChecker;
  }

  @Override
  public @Nullable Runnable enforce() {
    ComponentName urlHandler = new ComponentName(context, UrlHandler.class);
    int urlHandlerState = packageManager.getComponentEnabledSetting(urlHandler);

    // DEFAULT is counted as enabled, so a component never changed at runtime counts as on.
    boolean urlHandlerEnabled = urlHandlerState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        || urlHandlerState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    boolean shouldBeEnabled = !isFeatureSwitchOff();
    // Null means there is nothing to do. For example, with the switch off and UrlHandler already
    // DISABLED, both booleans are false and no event is logged.
    if (urlHandlerEnabled == shouldBeEnabled) {
      return null;
    }

    baseLoggingContext.logEvent(shouldBeEnabled ? 615 : 616);

    // Fixed values are captured for the lambda. Disabling sets SendToBrowserActivity explicitly to
    // ENABLED, while enabling returns the other two components to DEFAULT.
    final boolean enable = shouldBeEnabled;
    final int componentState =
        shouldBeEnabled
            ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    final int reverseComponentState =
        shouldBeEnabled
            ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    return () -> {
      logger.i("%s UrlHandler and SettingsActivity", enable ? "Enabling" : "Disabling");
      ComponentName settings = new ComponentName(context, SettingsActivity.class);
      packageManager.setComponentEnabledSetting(
          settings, componentState, PackageManager.DONT_KILL_APP);

      ComponentName sendToBrowser = new ComponentName(context, SendToBrowserActivity.class);
      packageManager.setComponentEnabledSetting(
          sendToBrowser, reverseComponentState, PackageManager.DONT_KILL_APP);

      ComponentName urlHandlerComponent = new ComponentName(context, UrlHandler.class);
      // UrlHandler is changed last and with flags 0 instead of DONT_KILL_APP, which allows the
      // system to kill the app. By then the earlier two changes are already made. Because
      // enforce() reads only UrlHandler, a run cut short before this step still looks out of step
      // on the next call.
      packageManager.setComponentEnabledSetting(urlHandlerComponent, componentState, 0);
    };
  }

  @Override
  public boolean isFeatureSwitchOff() {
    return enableInstantAppsStatusChecker.isFeatureSwitchOff();
  }
}
