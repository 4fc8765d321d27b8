package com.google.android.instantapps.supervisor.probe.probes.smoke;

import com.google.android.wh.proto.nano.TaskResult;
import com.google.android.wh.proto.nano.TaskSpecification;

/**
 * Interface for a piece of code that may run as a part of a {@link SmokeTestRunner}.
 */
public interface SmokeTest {
  /**
   * Returns the outcome for spec; the runner then overwrites the result's specification.
   */
  TaskResult runSmokeTest(TaskSpecification spec);
}
