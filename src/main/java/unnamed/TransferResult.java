/*
 * Wraps a Play services Task<Void> and forwards success and exception queries to it. Listeners are
 * registered on the task but receive this wrapper.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/** The pending result of a storage transfer: Play services' task under the transfer's names. */
public final class TransferResult {
  private final Task<Void> task;

  public TransferResult(Task<Void> task) {
    this.task = task;
  }

  public boolean isSuccessful() {
    return task.isSuccessful();
  }

  public Exception getException() {
    return task.getException();
  }

  public TransferResult addOnCompleteListener(Executor executor, TransferListener listener) {
    // The listener runs on the given executor; a Task calls listeners added after completion as
    // well. Returning this lets calls be chained.
    task.addOnCompleteListener(executor, completed -> listener.onTransferComplete(this));
    return this;
  }
}
