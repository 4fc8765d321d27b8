package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.instantapps.supervisor.probe.TaskListClient;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.IsolatedLinkerPatchingService;
import com.google.android.wh.proto.nano.TaskArgument;
import com.google.android.wh.proto.nano.TaskList;
import com.google.android.wh.proto.nano.TaskListResults;
import com.google.android.wh.proto.nano.TaskSpecification;
import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J14: the hygiene's RunProbesStep has the app's probe coordinator run the tasks it is given and
 * report them. The task list's wire fields are unknown, so the list is handed over in memory. The
 * linker patching probe binds its isolated service, and stops where the library to patch (native,
 * absent here) is copied.
 */
@RunWith(RobolectricTestRunner.class)
public class RunProbesStepJobTest {

  private static Object field(Object owner, String name, Object value) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    if (value != null) {
      field.set(owner, value);
    }
    return field.get(owner);
  }

  @Test
  public void runsGivenProbes() throws Exception {
    TaskSpecification spec = new TaskSpecification();
    spec.id = 2;
    spec.subId = 2;
    spec.arg = new TaskArgument[] {new TaskArgument()};
    spec.arg[0].stringValue = "libnot_there_at_all.so";
    TaskSpecification patching = new TaskSpecification();
    patching.id = 2;
    patching.subId = 4;
    TaskList taskList = new TaskList();
    taskList.token = "t1";
    taskList.task = new TaskSpecification[] {spec, patching};
    // Bound services are created and bound as the system would.
    System.setProperty("robolectric.bindRealServices", "true");
    LinkedBlockingQueue<TaskListResults> reports = new LinkedBlockingQueue<>();
    RunProbesStep step = Robolectric.buildService(HygieneTaskService.class).create().get()
        .hygieneProcessFactory.runProbes;
    Object coordinator = field(step, "probeRunCoordinator", null);
    TaskListClient appClient = (TaskListClient) field(coordinator, "taskListClient", null);
    field(coordinator, "taskListClient", new TaskListClient() {
      @Override public TaskList getTaskList() {
        return taskList;
      }

      @Override public void reportResults(TaskListResults results) {
        appClient.reportResults(results);
        reports.offer(results);
      }
    });
    step.execute(null);
    TaskListResults results = null;
    for (int i = 0; i < 100 && results == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      results = reports.poll(50, TimeUnit.MILLISECONDS);
    }
    assertEquals(1, results.taskResult[0].resultCode);
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
        .anyMatch(bound -> bound.getComponent().getClassName()
            .equals(IsolatedLinkerPatchingService.class.getName())));
    assertEquals(2, results.taskResult[1].resultCode);
    assertTrue(results.taskResult[1].log[0], results.taskResult[1].log[0].contains("liblinker_probe.so"));
  }
}
