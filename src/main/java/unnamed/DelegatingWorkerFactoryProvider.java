/*
 * On each get, takes the SupervisorWorkerFactory from the wrapped provider, sets it on a
 * DelegatingWorkerFactoryBuilder and returns a new WorkManagerConfiguration built from that
 * builder.
 */
package unnamed;

import javax.inject.Provider;

public final class DelegatingWorkerFactoryProvider implements Provider {

  private final Provider factoryProvider;

  public DelegatingWorkerFactoryProvider(Provider factoryProvider){
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get(){
    SupervisorWorkerFactory factory = (SupervisorWorkerFactory) factoryProvider.get();
    DelegatingWorkerFactoryBuilder builder = new DelegatingWorkerFactoryBuilder();
    builder.workerFactory = factory;
    return new WorkManagerConfiguration(builder);
  }

}
