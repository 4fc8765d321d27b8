package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertEquals;

import com.google.android.instantapps.supervisor.probe.TaskListClient;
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

/**
 * J14: the hygiene's RunProbesStep has the app's probe coordinator run the tasks it is given and
 * report them. The task list's wire fields are unknown, so the list is handed over in memory.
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
    TaskList taskList = new TaskList();
    taskList.token = "t1";
    taskList.task = new TaskSpecification[] {spec};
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
    TaskListResults results = reports.poll(5, TimeUnit.SECONDS);
    assertEquals(1, results.taskResult[0].resultCode);
  }
}
