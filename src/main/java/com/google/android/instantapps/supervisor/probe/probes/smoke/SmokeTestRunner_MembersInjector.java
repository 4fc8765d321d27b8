package com.google.android.instantapps.supervisor.probe.probes.smoke;

import dagger.MembersInjector;

import java.util.Map;

public final class SmokeTestRunner_MembersInjector implements MembersInjector<SmokeTestRunner> {

  public static void injectSmokeTestsById(
      SmokeTestRunner instance, Map<Integer, SmokeTest> smokeTestsById) {
    // Replaces the field with the given map, storing the reference as is.
    instance.smokeTestsById = smokeTestsById;
  }

}
