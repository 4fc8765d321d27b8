package com.google.android.instantapps.supervisor.probe;

import com.google.android.wh.proto.nano.TaskList;
import com.google.android.wh.proto.nano.TaskListResults;

/**
 * A client for the task workflow: schedule tasks, run them, and report the results.
 */
public interface TaskListClient {
    /**
     * Returns the task list and an opaque token for its tasks. The token is set by the server to
     * control task rerun.
     */
    TaskList getTaskList();

    /**
     * Sends a list of task results that the server can process.
     */
    void reportResults(TaskListResults results);
}
