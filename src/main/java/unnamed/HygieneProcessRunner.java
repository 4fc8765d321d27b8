/*
 * Adapts HygieneProcessFactory to TaskRunner2. Each process call hands the factory a new
 * HygieneContext built from the task's logger and the shared logging context, and returns the
 * factory's future as it is.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneProcessFactory;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * HygieneWorker's task runner: the hygiene step chain of HygieneProcessFactory, the chain the GCM
 * path (HygieneTaskService) runs. ChainedTaskRunner, the older runner of this interface, needs four
 * steps that do not build. The returned future fails when a step fails.
 */
public final class HygieneProcessRunner implements TaskRunner2 {
  private final HygieneProcessFactory hygieneProcessFactory;
  private final BaseLoggingContext baseLoggingContext;

  public HygieneProcessRunner(
      HygieneProcessFactory hygieneProcessFactory, BaseLoggingContext baseLoggingContext) {
    this.hygieneProcessFactory = hygieneProcessFactory;
    this.baseLoggingContext = baseLoggingContext;
  }

  @Override
  public ListenableFuture process(TaskContext taskContext) {
    // Starts a new chain on every call; nothing is cached between calls.
    return hygieneProcessFactory.makeHygieneProcessFuture(
        new HygieneContext(taskContext.logger, baseLoggingContext));
  }
}
