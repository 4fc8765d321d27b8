/*
 * Sets SmokeTestRunner's map field. The component calls the static method directly, and
 * injectMembers leaves the instance unchanged.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

import dagger.MembersInjector;

import java.util.Map;

public final class SmokeTestRunner_MembersInjector implements MembersInjector<SmokeTestRunner> {

  @Override
  public void injectMembers(SmokeTestRunner instance) {
    // Members are injected through the static inject methods.
  }

  public static void injectSmokeTestsById(
      SmokeTestRunner instance, Map<Integer, SmokeTest> smokeTestsById) {
    instance.smokeTestsById = smokeTestsById;
  }

}
