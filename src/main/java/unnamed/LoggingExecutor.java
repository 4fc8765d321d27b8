/*
 * Executor that forwards each task straight to the wrapped background executor. Separately, it
 * holds one PlogsState value guarded by the instance lock.
 */
package unnamed;

import java.io.PrintWriter;
import java.util.concurrent.Executor;

/**
 * Runs the logging session's work on its background executor and keeps the latest personal
 * logging (plogs) state that a settings check reported; dump prints it.
 */
public class LoggingExecutor implements Executor {
  public final Executor backgroundExecutor;
  private PlogsState plogsState;

  public LoggingExecutor(Executor backgroundExecutor) {
    this.backgroundExecutor = backgroundExecutor;
  }

  @Override
  public void execute(Runnable runnable) {
    backgroundExecutor.execute(runnable);
  }

  /**
   * Synchronized with the getter and dump, so readers see a complete update. The value is null
   * until the first update, and dump then prints "null".
   */
  public final synchronized void updatePlogsState(PlogsState state) {
    plogsState = state;
  }

  public final synchronized PlogsState getPlogsState() {
    return plogsState;
  }

  public final synchronized void dump(PrintWriter writer) {
    writer.printf("Personal logging state: %s\n", plogsState);
  }
}
