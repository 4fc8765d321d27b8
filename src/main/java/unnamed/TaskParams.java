/*
 * A subclass of the gcm TaskParams with a task's tag and extras; TaskService builds one from each
 * incoming gcm TaskParams.
 */
package unnamed;

import android.os.Bundle;

/** Play services' gcm TaskParams under the name the task services use. */
public class TaskParams extends com.google.android.gms.gcm.TaskParams {
  public TaskParams(String tag, Bundle extras) {
    super(tag, extras);
  }
}
