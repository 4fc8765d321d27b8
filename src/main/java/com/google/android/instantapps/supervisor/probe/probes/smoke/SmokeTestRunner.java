/*
 * Runs the smoke test chosen by a task specification. The constructor builds a component that
 * fills smokeTestsById before any test can run. runSmokeTest then looks up spec.subId, runs the
 * matching test and attaches the spec to its result.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

import android.support.annotation.Nullable;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.SmokeTestsModule;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.wh.proto.nano.TaskResult;
import com.google.android.wh.proto.nano.TaskSpecification;

import java.util.Map;

import javax.inject.Inject;

/**
 * Class that runs smoke tests when provided a {@link TaskSpecification} that includes the smoke
 * test ID.
 */
public class SmokeTestRunner {
  private static final Logger logger = new Logger("SmokeTestRunner");

  @Inject
  public Map<Integer, SmokeTest> smokeTestsById;

  public SmokeTestRunner() {
    DaggerSmokeTestComponent.builder()
        .smokeTestModule(new SmokeTestModule())
        .smokeTestsModule(new SmokeTestsModule())
        .build()
        .inject(this);
  }

  @Nullable
  public TaskResult runSmokeTest(TaskSpecification spec) {
    // Any spec whose id is not 2 throws here, before the lookup.
    Preconditions.checkArgument(spec.id.intValue() == 2, "spec must be for a smoke test");

    SmokeTest smokeTest = smokeTestsById.get(spec.subId);
    // An unknown subId logs a warning and returns null rather than throwing, so callers must
    // handle a null result.
    if (smokeTest == null) {
      logger.w("Unknown smoke test ID=%s", spec.subId);
      return null;
    }

    TaskResult result = smokeTest.runSmokeTest(spec);
    // This overwrites any specification the test itself set, so every result carries the exact
    // spec that produced it.
    result.specification = spec;
    return result;
  }

}
