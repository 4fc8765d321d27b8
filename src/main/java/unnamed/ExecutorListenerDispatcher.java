/*
 * Passes each ref-count change on to a set of listeners. It submits one executor task per
 * listener, and each task captures the same newCount; when those tasks run, and in what order,
 * depends on the executor.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

/** Dispatches ref count changes to the registered listeners on an executor. */
public final class ExecutorListenerDispatcher implements ProcessCountListener {

  private final Executor executor;
  private final Set listeners;

  @InjectConstructor
  public ExecutorListenerDispatcher(Executor executor, Set listeners) {
    this.executor = executor;
    this.listeners = listeners;
  }

  @Override
  public void onRefCountChanged(int newCount) {
    for (ProcessCountListener listener : (Set<ProcessCountListener>) listeners) {
      executor.execute(() -> listener.onRefCountChanged(newCount));
    }
  }
}
