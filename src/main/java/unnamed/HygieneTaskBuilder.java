/*
 * Builds a hygiene task by chaining asynchronous steps onto a future that starts as the
 * already-completed context.
 */
package unnamed;

import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;
import com.google.android.instantapps.supervisor.hygiene.HygieneTask;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/**
 * Chains hygiene steps on an executor: each step runs after the previous one succeeded, all with
 * the same context. {@link #task} is the chain of the steps added so far.
 */
public final class HygieneTaskBuilder {
  public final HygieneTask task;
  private final Executor executor;

  private HygieneTaskBuilder(HygieneContext context, Executor executor) {
    // The chain starts already complete with context, so the first step runs as soon as it is
    // added.
    this.task = new HygieneTask(Futures.immediateFuture(context));
    this.executor = executor;
  }

  public static HygieneTaskBuilder create(HygieneContext context, Executor executor) {
    return new HygieneTaskBuilder(context, executor);
  }

  public HygieneTaskBuilder addStep(HygieneStep step) {
    // The step runs on executor with the previous future's value. If the previous future failed,
    // the step is skipped and the failure reaches the end of the chain. Each call replaces task's
    // future, so anyone who read the future before a later addStep will not wait for that step.
    task.setFuture(Futures.transformAsync(task.getFuture(), step, executor));
    return this;
  }
}
