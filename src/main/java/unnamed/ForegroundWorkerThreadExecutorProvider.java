/*
 * Adapts a raw provider to Provider<Executor>. get asks the wrapped provider on every call and
 * casts what it returns, so that value must be an Executor or a ClassCastException follows. create
 * is the only way to build one.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Hands out the foreground worker thread's executor service as a plain Executor. */
public final class ForegroundWorkerThreadExecutorProvider implements Provider<Executor> {
  private final Provider executorServiceProvider;

  private ForegroundWorkerThreadExecutorProvider(Provider executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  public static ForegroundWorkerThreadExecutorProvider create(Provider executorServiceProvider) {
    return new ForegroundWorkerThreadExecutorProvider(executorServiceProvider);
  }

  @Override
  public Executor get() {
    return (Executor) executorServiceProvider.get();
  }
}
