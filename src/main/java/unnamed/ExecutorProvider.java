/*
 * Forwards every ExecutorService call, shutdown included, to the injected executor, so shutting
 * this down also shuts down the shared executor.
 */
package unnamed;

import com.google.common.util.concurrent.ForwardingExecutorService;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/** The executor the hygiene job runs on: the supervisor's background executor, injected. */
public class ExecutorProvider extends ForwardingExecutorService {
  private final ExecutorService executor;

  @Inject
  public ExecutorProvider(ExecutorService executor) {
    this.executor = executor;
  }

  @Override
  protected ExecutorService delegate() {
    return executor;
  }
}
