package com.google.android.instantapps.supervisor;

import android.os.Looper;
import android.support.annotation.MainThread;

import com.google.android.instantapps.util.Preconditions;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Controls when an Activity lifecycle callback is executed. If the Activity is currently running,
 * then the callback will be executed on the UI thread. Otherwise the callback will be
 * queued until the Activity is started again.
 */
public class ActivityHandler {

  /**
   * Guarded by the instance lock. Holds runnables in FIFO order until the next start().
   */
  private final List<Runnable> queue = new ArrayList<>();
  private final Lazy<Executor> uiThreadExecutor;

  /**
   * State diagram:
   *
   * <pre>
   *           pause()       stop()        start()
   *   RUNNING -> PAUSED -> STOPPED -> RUNNING
   * </pre>
   */
  private static final int ACTIVITY_STATE_RUNNING = 0;

  private static final int ACTIVITY_STATE_PAUSED = 1;
  private static final int ACTIVITY_STATE_STOPPED = 2;

  /**
   * Starts stopped, so anything posted before the first start() is queued.
   */
  private int activityState = ACTIVITY_STATE_STOPPED;

  @Inject
  public ActivityHandler(Lazy<Executor> uiThreadExecutor) {
    this.uiThreadExecutor = uiThreadExecutor;
  }

  @MainThread
  public synchronized void pause() {
    Preconditions.checkState(Looper.getMainLooper().isCurrentThread());
    activityState = ACTIVITY_STATE_PAUSED;
  }

  @MainThread
  public synchronized void stop() {
    Preconditions.checkState(Looper.getMainLooper().isCurrentThread());
    activityState = ACTIVITY_STATE_STOPPED;
  }

  @MainThread
  public void start() {
    Preconditions.checkState(Looper.getMainLooper().isCurrentThread());
    List<Runnable> itemsInQueue;
    // The snapshot runs outside the lock on the main thread. A runnable that posts again sees
    // RUNNING and goes to the executor, not into the list being drained.
    synchronized (this) {
      activityState = ACTIVITY_STATE_RUNNING;
      itemsInQueue = new ArrayList<>(queue);
      queue.clear();
    }
    for (Runnable runnable : itemsInQueue) {
      runnable.run();
    }
  }

  /**
   * Tries to post a {@link Runnable} to the Activity life cycle. If the Activity is not stopped
   * it will be executed on the UI thread, otherwise it will be queued to run when the
   * Activity is started again.
   */
  public synchronized void post(Runnable runnable) {
    // Only STOPPED queues here. While PAUSED, the runnable still goes to the UI executor.
    if (activityState == ACTIVITY_STATE_STOPPED) {
      queue.add(runnable);
    } else {
      uiThreadExecutor
          .get()
          .execute(
              new Runnable() {
                @Override
                public void run() {
                  // The state may have changed since posting. A stop in between sends the runnable
                  // back to the queue to wait for the next start().
                  synchronized (ActivityHandler.this) {
                    if (activityState == ACTIVITY_STATE_STOPPED) {
                      queue.add(runnable);
                      return;
                    }
                  }
                  runnable.run();
                }
              });
    }
  }

  /**
   * Runs a {@link Runnable} on the UI thread if the Activity is running, otherwise queues it to
   * run when the Activity is started again.
   */
  public synchronized void runWhenActivityIsRunning(Runnable runnable) {
    // Unlike post, this also queues while PAUSED.
    if (activityState != ACTIVITY_STATE_RUNNING) {
      queue.add(runnable);
    } else {
      uiThreadExecutor
          .get()
          .execute(() -> {
            // Inside a lambda, this is the ActivityHandler, so this is the same lock the
            // synchronized methods hold.
            synchronized (this) {
              if (activityState != ACTIVITY_STATE_RUNNING) {
                queue.add(runnable);
                return;
              }
            }
            runnable.run();
          });
    }
  }
}
