/*
 * Builds a new ExecutorListenerDispatcher on every get(), taking the executor and the listener set
 * from the two providers at that moment.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Provider for {@link ExecutorListenerDispatcher}. */
public final class ExecutorListenerDispatcherProvider implements Provider {
  private final Provider executorProvider;
  private final Provider listenersProvider;

  @Override
  public Object get() {
    return new ExecutorListenerDispatcher(
        (Executor) executorProvider.get(), ((dagger.internal.SetFactory) listenersProvider).get());
  }

  public ExecutorListenerDispatcherProvider(Provider executorProvider, Provider listenersProvider) {
    this.executorProvider = executorProvider;
    this.listenersProvider = listenersProvider;
  }
}
