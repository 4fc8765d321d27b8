package com.google.android.instantapps.supervisor.probe.probes.smoke;

/**
 * Dagger component for smoke tests.
 */
public interface SmokeTestComponent {
  /**
   * Fills the runner's smokeTestsById field; the runner's constructor calls this on itself.
   */
  void inject(SmokeTestRunner smokeTestRunner);
}
