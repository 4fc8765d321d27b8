package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.util.Base64;
import com.google.android.wh.proto.nano.TaskArgument;
import com.google.android.wh.proto.nano.TaskList;
import com.google.android.wh.proto.nano.TaskSpecification;
import com.google.protobuf.nano.MessageNano;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J14: the hygiene's RunProbesStep has the app's probe coordinator run the tasks of the task list
 * flag, as a Phenotype sync commits it, and keep each probe's token and result.
 */
@RunWith(RobolectricTestRunner.class)
public class RunProbesStepJobTest {

  @Test
  public void runsProbesOfTheSyncedTaskList() throws Exception {
    TaskSpecification spec = new TaskSpecification();
    spec.id = 2;
    spec.subId = 2;
    spec.arg = new TaskArgument[] {new TaskArgument()};
    spec.arg[0].stringValue = "libnot_there_at_all.so";
    TaskList taskList = new TaskList();
    taskList.token = "t1";
    taskList.task = new TaskSpecification[] {spec};
    RuntimeEnvironment.getApplication().getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putString("Supervisor__task_list",
            Base64.encodeToString(MessageNano.toByteArray(taskList), Base64.NO_WRAP))
        .commit();
    RunProbesStep step = Robolectric.buildService(HygieneTaskService.class).create().get()
        .hygieneProcessFactory.runProbes;

    step.execute(null);

    SharedPreferences state = RuntimeEnvironment.getApplication()
        .getSharedPreferences("ProbeRunCoordinatorSimple.ProbesState", 0);
    for (int i = 0; i < 50 && state.getInt("2:2_result", 0) == 0; i++) {
      Thread.sleep(100);
    }
    assertEquals("t1", state.getString("2:2_token", null));
    assertEquals(1, state.getInt("2:2_result", 0));
  }
}
