/*
 * Bridges a Play services PendingResult to a Task. toTask registers a result callback and returns
 * the task of a TaskCompletionSource. The callback completes that task once: with the result when
 * its status succeeds, or with an ApiException wrapping the status otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' PendingResultUtil.toTask under the name its callers use: a Task that succeeds
 * with the call's result, or fails with an ApiException of its status.
 */
public final class OperationTasks {
    private OperationTasks() {
    }

    public static <R extends Result> Task<R> toTask(PendingResult<R> pending) {
        TaskCompletionSource<R> source = new TaskCompletionSource<R>();
        // No timeout is set here, so the task stays pending until the PendingResult delivers.
        pending.setResultCallback(result -> {
            Status status = result.getStatus();
            if (status.isSuccess()) {
                source.setResult(result);
            } else {
                source.setException(new ApiException(status));
            }
        });
        return source.getTask();
    }
}
