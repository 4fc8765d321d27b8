package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.supervisor.common.KillSwitch;

import javax.inject.Inject;

/**
 * A {@link HygieneStep} which logs the start of a hygiene pass.
 */
public class LogHygieneStartedStep extends HygieneStep {

  private final KillSwitch killSwitch;

  @Inject
  public LogHygieneStartedStep(KillSwitch killSwitch) {
    this.killSwitch = killSwitch;
  }

  @Override
  public void execute(HygieneContext hygieneContext) throws Exception {
    // Separate event codes for a kill-switched and a regular hygiene run.
    int eventCode = killSwitch.isFeatureSwitchOff()
        ? 1313 : 1312;
    hygieneContext
        .baseLoggingContext
        .logEvent(new LogEvent.Builder(eventCode).build());
  }

}
