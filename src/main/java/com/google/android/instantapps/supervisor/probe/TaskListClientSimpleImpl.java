/*
 * Reads the task list as serialized protocol buffer bytes from a flag and reports results as a
 * logging event. getTaskList parses whatever bytes the flag holds at call time. reportResults
 * stamps device details onto the results before logging them.
 */
package com.google.android.instantapps.supervisor.probe;

import android.os.Build;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.nano.TaskClientMetadata;
import com.google.android.wh.proto.nano.TaskList;
import com.google.android.wh.proto.nano.TaskListResults;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import javax.inject.Inject;

/**
 * A simple implementation of {@link TaskListClient} that reads the task list protocol buffer
 * from a phenotype flag and reports results as log events.
 */
public class TaskListClientSimpleImpl implements TaskListClient {
    private static final Logger logger = new Logger("TaskListClient");

    private final SafePhenotypeFlag<byte[]> taskListFlag;
    private final BaseLoggingContext baseLoggingContext;

    @Inject
    public TaskListClientSimpleImpl(SafePhenotypeFlag<byte[]> taskListFlag,
            BaseLoggingContext baseLoggingContext) {
        this.taskListFlag = taskListFlag;
        this.baseLoggingContext = baseLoggingContext;
    }

    @Override
    public TaskList getTaskList() {
        // Read on every call, so a change to the flag is picked up by the next probe run.
        final byte[] taskListBytes = taskListFlag.get();
        TaskList tasklist;
        try {
            tasklist = TaskList.parseFrom(taskListBytes);
        } catch (InvalidProtocolBufferNanoException e) {
            logger.i("Invalid task list proto");
            tasklist = new TaskList();
        }
        return tasklist;
    }

    @Override
    public void reportResults(TaskListResults results) {
        // Mutates the caller's results object, replacing any clientMetadata already set.
        TaskClientMetadata taskClientMetadata = new TaskClientMetadata();
        taskClientMetadata.manufacturer = Build.MANUFACTURER;
        taskClientMetadata.device = Build.DEVICE;
        taskClientMetadata.androidVersion = Build.VERSION.SDK_INT;
        taskClientMetadata.buildFingerprint = Build.FINGERPRINT;
        results.clientMetadata = taskClientMetadata;
        // Sent through the logging context with event code 1310. The method returns nothing to the
        // coordinator.
        baseLoggingContext.logEvent(
                new LogEvent.Builder(1310)
                        .taskListResults(results)
                        .build());
    }
}
