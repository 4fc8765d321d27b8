/*
 * Exposes an injected SystemLibraryDetector as a SmokeTest, returning the same instance.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests;

import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTest;

public class SmokeTestsModule {

  public SmokeTest providesSystemLibraryDetector(SystemLibraryDetector detector) {
    return detector;
  }

}
