/*
 * Wraps the GcmNetworkManager of a context and forwards scheduling and cancellation to it. Each
 * getInstance call makes a new wrapper around the instance that GcmNetworkManager returns.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.Task;

/** Play services' GcmNetworkManager under the name the task services use. */
public final class TaskScheduler {
  private final GcmNetworkManager networkManager;

  private TaskScheduler(GcmNetworkManager networkManager) {
    this.networkManager = networkManager;
  }

  public static TaskScheduler getInstance(Context context) {
    return new TaskScheduler(GcmNetworkManager.getInstance(context));
  }

  public void schedule(Task task) {
    networkManager.schedule(task);
  }

  /**
   * Cancels the task with this tag on the given service class; the pair must match the one the
   * task was scheduled with.
   */
  public void cancel(String tag, Class<? extends GcmTaskService> service) {
    networkManager.cancelTask(tag, service);
  }
}
