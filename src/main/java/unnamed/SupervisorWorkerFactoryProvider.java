/*
 * Builds a new SupervisorWorkerFactory from the worker map held by the wrapped provider, which
 * must be a WorkerMapHolder or the cast throws ClassCastException.
 */
package unnamed;

import java.util.Map;

import javax.inject.Provider;

public final class SupervisorWorkerFactoryProvider implements Provider {

  private final Provider factoryProvider;

  public SupervisorWorkerFactoryProvider(Provider factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    // The provider itself holds the worker map.
    Map workerProviders = ((WorkerMapHolder) factoryProvider).workerProviders;
    return new SupervisorWorkerFactory(workerProviders);
  }
}
