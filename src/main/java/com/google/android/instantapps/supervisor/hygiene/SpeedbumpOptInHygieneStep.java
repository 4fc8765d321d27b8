package com.google.android.instantapps.supervisor.hygiene;

import javax.inject.Inject;

/**
 * A {@link HygieneStep} which ensures that opt-in is consistent during runtime
 */
public class SpeedbumpOptInHygieneStep extends HygieneStep {

  private final SpeedbumpOptInHygiene speedbumpOptInHygiene;

  @Inject
  public SpeedbumpOptInHygieneStep(SpeedbumpOptInHygiene speedbumpOptInHygiene) {
    this.speedbumpOptInHygiene = speedbumpOptInHygiene;
  }

  /**
   * Delegates entirely to the injected checker. The hygiene context is not used, and exceptions
   * propagate.
   */
  @Override
  public void execute(HygieneContext hygieneContext) throws Exception {
    speedbumpOptInHygiene.verifyOptInStateIsConsistent();
  }
}
