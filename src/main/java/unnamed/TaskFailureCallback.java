/*
 * Failures are first logged with a fixed message through the logger of the task's context, which
 * requires run to have set taskContext. Either outcome then settles the task's future with that
 * context, so the future never fails by this path.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

// Logs a failure of the task, and completes the task's future on success and failure alike.
public final class TaskFailureCallback implements TaskCallback {
  final AppLaunchTask task;
  final String message;
  final Object[] messageArgs;

  @Override
  public final void onSuccess(Object obj) {
    Void unused = (Void)obj;
    task.completeFuture();
  }

  public TaskFailureCallback(AppLaunchTask task, Object[] messageArgs) {
    this.task = task;
    this.message = "AppLaunchDeviceHealthTask failed";
    this.messageArgs = messageArgs;
  }

  @Override
  public final void onFailure(Throwable throwable) {
    Logger logger = task.taskContext.logger;
    String message = this.message;
    Object[] messageArgs = this.messageArgs;
    logger.error(throwable, message, messageArgs);
    task.completeFuture();
  }
}
