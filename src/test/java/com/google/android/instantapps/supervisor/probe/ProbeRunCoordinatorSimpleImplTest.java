/*
 * Runs ProbeRunCoordinatorSimpleImpl against an in-memory TaskListClient whose task list the test
 * swaps, and collects each TaskListResults it reports. run sets the list's token, executes pending
 * probes once and returns the result codes of the first report. This lets one test walk through a
 * missing token, a first token, a repeat of it and a new token.
 */
package com.google.android.instantapps.supervisor.probe;

import static org.junit.Assert.assertEquals;

import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;
import com.google.android.wh.proto.nano.TaskArgument;
import com.google.android.wh.proto.nano.TaskList;
import com.google.android.wh.proto.nano.TaskListResults;
import com.google.android.wh.proto.nano.TaskSpecification;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which probe tasks run, what they report, and that a probe reruns only when the token changes. */
@RunWith(RobolectricTestRunner.class)
public class ProbeRunCoordinatorSimpleImplTest {
  private final List<TaskListResults> reports = new ArrayList<>();
  private TaskList taskList;

  /**
   * Each library name becomes one string TaskArgument; id and subId may be null.
   */
  private static TaskSpecification spec(Integer id, Integer subId, String... libraries) {
    TaskSpecification spec = new TaskSpecification();
    spec.id = id;
    spec.subId = subId;
    spec.arg = new TaskArgument[libraries.length];
    for (int i = 0; i < libraries.length; i++) {
      spec.arg[i] = new TaskArgument();
      spec.arg[i].stringValue = libraries[i];
    }
    return spec;
  }

  /**
   * Returns an empty array when nothing was reported.
   */
  private int[] run(String token) {
    taskList.token = token;
    reports.clear();
    coordinator.workerExecutePendingProbes();
    if (reports.isEmpty()) {
      return new int[0];
    }
    int[] codes = new int[reports.get(0).taskResult.length];
    for (int i = 0; i < codes.length; i++) {
      codes[i] = reports.get(0).taskResult[i].resultCode;
    }
    return codes;
  }

  /**
   * The client reads taskList and adds to reports at call time, so the test can assign taskList
   * after the coordinator is built. reports is declared above, so it is set before this
   * initializer runs.
   */
  private final ProbeRunCoordinatorSimpleImpl coordinator = new ProbeRunCoordinatorSimpleImpl(
      RuntimeEnvironment.getApplication(),
      new TaskListClient() {
        @Override
        public TaskList getTaskList() {
          return taskList;
        }

        @Override
        public void reportResults(TaskListResults results) {
          reports.add(results);
        }
      },
      null, new SmokeTestRunner());

  @Test
  public void runsValidTasksOncePerToken() {
    taskList = new TaskList();
    // A smoke test of a library that no library path holds passes (1); a task of an unknown
    // probe and a smoke test without sub id are rejected (0).
    taskList.task = new TaskSpecification[] {
        spec(2, 2, "libnot_there_at_all.so"), spec(7, null), spec(2, null)};
    // A null token produces no report at all.
    assertEquals(0, run(null).length);
    assertEquals("[1, 0, 0]", java.util.Arrays.toString(run("t1")));
    // Same token: the finished smoke test is not run again; rejected tasks are reported again.
    assertEquals("[0, 0]", java.util.Arrays.toString(run("t1")));
    assertEquals("[1, 0, 0]", java.util.Arrays.toString(run("t2")));
  }
}
