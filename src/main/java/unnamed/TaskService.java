/*
 * Makes the gcm onRunTask final and repacks its tag and extras into this package's TaskParams.
 * Services therefore implement only the TaskParams overload.
 */
package unnamed;

import com.google.android.gms.gcm.GcmTaskService;

/**
 * Play services' GcmTaskService under the name the task services use: onRunTask gets the task's
 * {@link TaskParams}.
 */
public abstract class TaskService extends GcmTaskService {
  public abstract int onRunTask(TaskParams params);

  @Override
  public final int onRunTask(com.google.android.gms.gcm.TaskParams params) {
    // The subclass's result code passes back unchanged.
    return onRunTask(new TaskParams(params.getTag(), params.getExtras()));
  }
}
