/*
 * Runs server-requested probes off the main thread and records, per probe, whether it needs to run
 * again. executePendingProbes hands the work to AsyncTask, which calls workerExecutePendingProbes.
 * That method reads the task list from TaskListClient, validates each task, loads its RunState
 * from a private SharedPreferences file, and runs the AIDL scraper or a smoke test when checkProbe
 * allows. It then reports all results in one batch and commits the updated states. The token and
 * result stored per probe decide whether a later call runs that probe again.
 */
package com.google.android.instantapps.supervisor.probe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;
import com.google.android.instantapps.util.Objects;
import com.google.android.wh.proto.nano.TaskList;
import com.google.android.wh.proto.nano.TaskListResults;
import com.google.android.wh.proto.nano.TaskResult;
import com.google.android.wh.proto.nano.TaskSpecification;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Coordinates running probes.
 */
public class ProbeRunCoordinatorSimpleImpl implements ProbeRunCoordinator {
    private static final Logger logger = new Logger("ProbeRunCoordinator");

    /**
     * Backing store for every probe's RunState. It is shared across calls, so it is read and
     * written only inside the synchronized worker method.
     */
    private final SharedPreferences probesState;
    /**
     * The constructor assigns these fields, and member injection may overwrite them afterwards.
     */
    @Inject TaskListClient taskListClient;
    @Inject AidlScraper aidlScraper;
    @Inject SmokeTestRunner smokeTestRunner;

    @Inject ProbeRunCoordinatorSimpleImpl(Context context, TaskListClient taskListClient,
            AidlScraper aidlScraper, SmokeTestRunner smokeTestRunner) {
        this.taskListClient = taskListClient;
        this.aidlScraper = aidlScraper;
        this.smokeTestRunner = smokeTestRunner;
        this.probesState = context.getSharedPreferences(
                "ProbeRunCoordinatorSimple.ProbesState", Context.MODE_PRIVATE);
    }

    @Override
    public void executePendingProbes() {
        // Returns at once. The work runs on AsyncTask's shared executor, so a caller on the main
        // thread is not blocked by the probes or the preference commit.
        AsyncTask.execute(this::workerExecutePendingProbes);
    }

    /**
     * Synchronized so that overlapping calls cannot load the same RunState, run a probe twice and
     * race when committing its state.
     */
    @WorkerThread
    public synchronized void workerExecutePendingProbes() {
        TaskList tasklist = taskListClient.getTaskList();
        String token = tasklist.token;
        // A null or empty token ends the run before any probe runs or any state is touched,
        // because later runs compare against this token.
        if (TextUtils.isEmpty(token)) {
            logger.i("missing token for task list, exiting");
            return;
        }

        List<TaskResult> taskResults = new ArrayList<>();
        ArrayList<RunState> updatedRunStates = new ArrayList<>();

        for (TaskSpecification taskSpecification : tasklist.task) {
            // Tasks that fail validation are still reported, with result code 0 and their
            // specification. They get no RunState, so they are reported again on every call.
            if (!validateTask(taskSpecification)) {
                TaskResult taskResult = new TaskResult();
                taskResult.resultCode = 0;
                taskResult.specification = taskSpecification;
                taskResults.add(taskResult);
                continue;
            }

            // A null subId maps to 0, so probe 1 without a sub-ID is stored under key "1" and
            // probe 2 with sub-ID 5 under "2:5". The first time a probe is seen, a fresh state
            // with result 0 is written and committed.
            RunState runState = RunState.getOrCreateForProbeId(
                    taskSpecification.id,
                    taskSpecification.subId == null ? 0 : taskSpecification.subId,
                    probesState);

            // The state is queued for saving whenever the probe was chosen to run, even if no
            // result came back, because runProbe has already stamped the new token on it.
            if (checkProbe(runState, token)) {
                TaskResult taskResult = runProbe(taskSpecification, runState, token);
                if (taskResult != null) {
                    taskResults.add(taskResult);
                }
                updatedRunStates.add(runState);
            }
        }

        // Results are reported before the states are committed. If reporting throws, the new
        // tokens are not saved and the same probes run again on the next call.
        if (!taskResults.isEmpty()) {
            TaskListResults taskListResults = new TaskListResults();
            taskListResults.taskResult = taskResults.toArray(new TaskResult[] {});
            taskListClient.reportResults(taskListResults);
        }

        if (!updatedRunStates.isEmpty()) {
            SharedPreferences.Editor editor = probesState.edit();
            for (RunState runState : updatedRunStates) {
                runState.writeState(editor);
            }
            // A single commit writes all states synchronously on this worker thread.
            editor.commit();
        }
    }

    /**
     * Only ids 1 and 2 pass, and id 2 also needs a sub-ID. A null id is rejected before the switch
     * so that unboxing it cannot throw.
     */
    private static boolean validateTask(TaskSpecification taskSpecification) {
        if (taskSpecification.id == null) {
            return false;
        }
        switch (taskSpecification.id) {
            case 1:
                return true;
            case 2:
                // Smoke tests need a sub ID
                return taskSpecification.subId != null;
            default:
                return false;

        }
    }

    /**
     * A probe runs when its stored result is 0 or its stored token differs from the current one.
     * For example, stored result 1 with token "a" is skipped while the list's token stays "a", and
     * runs again once the token changes to "b".
     */
    private static boolean checkProbe(@Nullable RunState runState, String currentToken) {
        return runState != null &&
                (runState.result == 0 ||
                        !Objects.equal(runState.token, currentToken));
    }

    /**
     * Stamps the current token on the state before running, then copies the result code into it.
     * The caller is responsible for persisting the state.
     */
    @Nullable
    private TaskResult runProbe(TaskSpecification taskSpecification, RunState runState,
            String token) {
        runState.token = token;
        TaskResult taskResult = null;
        switch (taskSpecification.id) {
            case 2:
                taskResult = runSmokeTest(taskSpecification);
                break;
            case 1:
                taskResult = runAidlScraper();
                break;
            default:
                logger.w("Unknown probe ID requested: " + taskSpecification.id + ", skipping");
                runState.result = 2;
                return null;
        }
        if (taskResult != null) {
            taskResult.specification = taskSpecification;
            runState.updateFromTaskResult(taskResult);
        }
        return taskResult;
    }

    /**
     * Any exception becomes result code 3 with the printed stack trace, so one failing probe does
     * not stop the rest of the list.
     */
    private TaskResult runAidlScraper() {
        TaskResult taskResult = new TaskResult();
        try {
            String log = aidlScraper.runAidlScrape();
            taskResult.resultCode = 1;
            taskResult.log = new String[]{log};
        } catch (Exception ex) {
            taskResult.resultCode = 3;
            taskResult.stackTrace = getStackTrace(ex);
        }
        return taskResult;
    }

    /**
     * A null result from the runner becomes result code 2 with a log naming the sub-ID. An
     * exception becomes code 3, as in the scraper path.
     */
    private TaskResult runSmokeTest(TaskSpecification taskSpecification) {
        TaskResult taskResult;
        try {
            taskResult = smokeTestRunner.runSmokeTest(taskSpecification);
            if (taskResult == null) {
                taskResult = new TaskResult();
                taskResult.resultCode = 2;
                taskResult.log = new String[]{"Unknown smoke test sub ID=" + taskSpecification.subId};
            }
        } catch (Exception ex) {
            taskResult = new TaskResult();
            taskResult.resultCode = 3;
            taskResult.stackTrace = getStackTrace(ex);
        }
        return taskResult;
    }

    /**
     * Renders the full stack trace, including causes, into a string for the result's stackTrace
     * field.
     */
    private static String getStackTrace(Exception ex) {
        StringWriter stringWriter = new StringWriter();
        ex.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }
}
