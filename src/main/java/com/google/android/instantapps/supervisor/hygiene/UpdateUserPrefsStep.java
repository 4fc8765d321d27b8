/*
 * Reports to the server whether instant apps are enabled, which is taken as the kill switch not
 * being off. The report is sent only when that value differs from the last one the server
 * accepted, which is cached in shared preferences under "lastReportedEnabledState". Only a
 * successful response updates the cache, so a failed report is sent again on a later pass.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.SharedPreferences;

import com.google.android.instantapps.backend.whapi.WhApiClient;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.common.KillSwitch;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.internal.play.atoms.api.v1.nano.UpdateUserPrefsResponse;

import javax.inject.Inject;

/**
 * A {@link HygieneStep} which updates a user's play prefs to reflect whether or not Instant apps
 * are "enabled".
 */
public class UpdateUserPrefsStep extends HygieneStep {

  private final WhApiClient whApiClient;
  private final SharedPreferences sharedPrefs;
  private final SafePhenotypeFlag<Boolean> reportEnabledState;
  private final KillSwitch killSwitch;

  @Inject
  public UpdateUserPrefsStep(WhApiClient whApiClient, SharedPreferences sharedPrefs,
      SafePhenotypeFlag<Boolean> reportEnabledState, KillSwitch killSwitch) {
    this.whApiClient = whApiClient;
    this.sharedPrefs = sharedPrefs;
    this.reportEnabledState = reportEnabledState;
    this.killSwitch = killSwitch;
  }

  @Override
  public void execute(final HygieneContext hygieneContext) throws Exception {
    if (!reportEnabledState.get() || hygieneContext.account == null) {
      // Bail on if reporting is disabled or if no account has been provided
      return;
    }
    final boolean isFeatureSwitchOn = !killSwitch.isFeatureSwitchOff();
    boolean hasHistoricallyReportedEnabled =
        sharedPrefs.getBoolean("lastReportedEnabledState", !isFeatureSwitchOn);
    if (hasHistoricallyReportedEnabled == isFeatureSwitchOn) {
      // Type matches, no need to make a request.
      return;
    }

    // This must come before the callback is registered, because with the direct executor a future
    // that has already completed runs the callback, and so finishAsync, at once.
    makeAsync();

    Futures.addCallback(
        whApiClient.updateUserPrefs(isFeatureSwitchOn, hygieneContext.account),
        new FutureCallback<UpdateUserPrefsResponse>() {
          @Override
          public void onSuccess(UpdateUserPrefsResponse result) {
            // The value is cached only here, after the server has accepted it.
            sharedPrefs.edit().putBoolean("lastReportedEnabledState", isFeatureSwitchOn).apply();
            finishAsync();
          }

          @Override
          public void onFailure(Throwable t) {
            // On failure the value is logged but not cached, so the next pass compares against the
            // old value and retries.
            hygieneContext
                .logger
                .e(t, "Failed UpdateUserPrefsStep: on=%b", isFeatureSwitchOn);
            finishAsync();
          }
        },
        MoreExecutors.directExecutor());
  }
}
