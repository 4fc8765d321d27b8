/*
 * Stateless provider, shared as one instance through create. Every get builds a fresh executor
 * service that nothing here shuts down, so the caller owns its thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

/**
 * Each get() starts a new executor service over one worker thread of foreground priority, so its
 * tasks run one at a time in submission order.
 */
public final class ForegroundWorkerThreadExecutorServiceProvider
    implements Provider<ExecutorService> {
  private static final ForegroundWorkerThreadExecutorServiceProvider INSTANCE =
      new ForegroundWorkerThreadExecutorServiceProvider();

  public static ForegroundWorkerThreadExecutorServiceProvider create() {
    return INSTANCE;
  }

  @Override
  public ExecutorService get() {
    return Executors.newSingleThreadExecutor(
        runnable ->
            new Thread(
                () -> {
                  // setThreadPriority changes the priority of the calling thread, so it must run
                  // inside the new thread before the task loop, not in the factory itself.
                  Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
                  runnable.run();
                },
                "ForegroundWorkerThread"));
  }
}
