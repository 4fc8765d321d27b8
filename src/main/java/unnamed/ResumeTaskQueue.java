/*
 * Gates tasks on pausedState, which is guarded by the object's lock. enqueue either queues a task
 * or runs it on the main thread; when called from another thread it posts the task there through
 * the Handler. The posted task goes through enqueue again when it arrives, so if a pause came in
 * between, the task is sent to pendingTasks instead of running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks on the main thread while the owning activity is resumed. Tasks that arrive while it
 * is paused wait in pendingTasks until the activity resumes and runs them; cancel() drops them.
 */
public final class ResumeTaskQueue {
  /** 0 while resumed, 1 while paused (also before the first resume). */
  public int pausedState = 1;
  public final List<Runnable> pendingTasks = new ArrayList<>();
  /**
   * A Dagger Lazy, so the Handler is fetched only when a task is posted or callbacks are removed.
   */
  private final Lazy handler;

  public ResumeTaskQueue(Lazy handler) {
    this.handler = handler;
  }

  public final synchronized void pause() {
    pausedState = 1;
  }

  /** Drops the waiting tasks and any posted ones; later tasks wait for the next resume. */
  public final void cancel() {
    synchronized (this) {
      pausedState = 1;
      pendingTasks.clear();
    }
    ((Handler) handler.get()).removeCallbacksAndMessages(null);
  }

  /** Runs the task now when resumed and on the main thread, else queues it. */
  public final void enqueue(Runnable task) {
    synchronized (this) {
      if (pausedState != 0) {
        pendingTasks.add(task);
        return;
      }
    }
    // The task runs after the lock is released, so other threads can enqueue or pause while it
    // runs.
    if (Looper.getMainLooper().isCurrentThread()) {
      task.run();
    } else {
      post(task);
    }
  }

  /** Hands the task to the main thread, where it runs or waits for the resume. */
  public final void post(Runnable task) {
    ((Handler) handler.get()).post(() -> enqueue(task));
  }
}
