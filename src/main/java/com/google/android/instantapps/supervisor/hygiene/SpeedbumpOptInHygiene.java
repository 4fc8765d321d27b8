package com.google.android.instantapps.supervisor.hygiene;

/**
 * Enforces a consistent state for the speedbump opt-in decision.
 */
public interface SpeedbumpOptInHygiene {

  /**
   * Verifies that the stored opt-in settings are consistent and fixes them to be otherwise.
   */
  void verifyOptInStateIsConsistent();
}
