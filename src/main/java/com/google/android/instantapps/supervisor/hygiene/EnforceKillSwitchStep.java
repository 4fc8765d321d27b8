/*
 * Hygiene step that applies the kill switch only after phenotype flags have synced; otherwise it
 * does nothing.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.PhenotypeHelper;
import com.google.android.instantapps.supervisor.common.KillSwitch;

import javax.inject.Inject;

/**
 * A {@link HygieneStep} for enforcing the current state of the kill switch.
 */
public class EnforceKillSwitchStep extends HygieneStep {

  private final Context applicationContext;
  private final KillSwitch killSwitch;

  @Inject
  public EnforceKillSwitchStep(Context applicationContext, KillSwitch killSwitch) {
    this.applicationContext = applicationContext;
    this.killSwitch = killSwitch;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    // Stays null when flags are unsynced or when enforce() returns null, and in both cases nothing
    // is logged or run.
    Runnable enforceRunnable = null;
    if (PhenotypeHelper.hasFlagsSynced(applicationContext)) {
      enforceRunnable = killSwitch.enforce();
    }

    if (enforceRunnable != null) {
      context.logger.i("Updating kill switch");
      // Runs on the calling thread, so the step finishes only after enforcement does.
      enforceRunnable.run();
    }
  }
}
