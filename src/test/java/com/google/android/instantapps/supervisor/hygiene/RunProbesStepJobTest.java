/*
 * Runs the probe step of the hygiene run against a task-list flag. A nano TaskList is serialized,
 * Base64-encoded without line wraps and stored as Supervisor__task_list. The step is taken from a
 * created HygieneTaskService and executed. The test then polls the
 * ProbeRunCoordinatorSimple.ProbesState preferences, where each probe's token and result sit under
 * keys of the form id:subId followed by _token or _result.
 */
package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;
import com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.IsolatedLinkerPatchingService;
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
 * The hygiene's RunProbesStep has the app's probe coordinator run the tasks of the task list
 * flag, as a Phenotype sync commits it, and keep each probe's token and result. The linker
 * patching probe binds its isolated service, and fails where the library to patch (native, absent
 * here) is copied.
 */
@RunWith(RobolectricTestRunner.class)
public class RunProbesStepJobTest {

  @Test
  public void runsProbesOfTheSyncedTaskList() throws Exception {
    // The first task has id 2 and subId 2 and carries one string argument naming a library file
    // that does not exist. Its results go under the 2:2 keys.
    TaskSpecification spec = new TaskSpecification();
    spec.id = 2;
    spec.subId = 2;
    spec.arg = new TaskArgument[] {new TaskArgument()};
    spec.arg[0].stringValue = "libnot_there_at_all.so";
    // The second task has id 2 and subId 4 and no arguments. Its result goes under 2:4_result.
    TaskSpecification patching = new TaskSpecification();
    patching.id = 2;
    patching.subId = 4;
    TaskList taskList = new TaskList();
    taskList.token = "t1";
    taskList.task = new TaskSpecification[] {spec, patching};
    RuntimeEnvironment.getApplication().getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putString("Supervisor__task_list",
            Base64.encodeToString(MessageNano.toByteArray(taskList), Base64.NO_WRAP))
        .commit();
    // Bound services are created and bound as the system would.
    System.setProperty("robolectric.bindRealServices", "true");
    RunProbesStep step = Robolectric.buildService(HygieneTaskService.class).create().get()
        .hygieneProcessFactory.runProbes;

    step.execute(null);

    SharedPreferences state = RuntimeEnvironment.getApplication()
        .getSharedPreferences("ProbeRunCoordinatorSimple.ProbesState", 0);
    // Polls up to 100 times, 50 ms apart, idling the main looper each time so posted work and
    // service connections run. It stops as soon as 2:4_result is nonzero, with 0 being the default
    // when nothing is stored.
    for (int i = 0; i < 100 && state.getInt("2:4_result", 0) == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The token read back under 2:2 is the list's own token, so the coordinator keeps the list
    // token for each probe.
    assertEquals("t1", state.getString("2:2_token", null));
    assertEquals(1, state.getInt("2:2_result", 0));
    // Started services are searched by class name for IsolatedLinkerPatchingService, showing that
    // the second task reached its isolated service.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
        .anyMatch(bound -> bound.getComponent().getClassName()
            .equals(IsolatedLinkerPatchingService.class.getName())));
    assertEquals(2, state.getInt("2:4_result", 0));
  }
}
