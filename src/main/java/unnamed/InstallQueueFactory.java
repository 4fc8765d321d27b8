/*
 * Provider that builds a new InstallQueue on each get call, first wrapping each of its four
 * providers with LazyFactory.of.
 */
package unnamed;

import dagger.Lazy;

import javax.inject.Provider;

public final class InstallQueueFactory implements Provider {
  private final Provider installerProvider;
  private final Provider idGeneratorProvider;
  private final Provider executorProvider;
  private final Provider dependenciesProvider;

  public InstallQueueFactory(
      Provider installerProvider,
      Provider idGeneratorProvider,
      Provider executorProvider,
      Provider dependenciesProvider) {
    this.installerProvider = installerProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.executorProvider = executorProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public final Object get() {
    Lazy installerLazy = LazyFactory.of(installerProvider);
    Lazy idGeneratorLazy = LazyFactory.of(idGeneratorProvider);
    Lazy executorLazy = LazyFactory.of(executorProvider);
    Lazy dependenciesLazy = LazyFactory.of(dependenciesProvider);
    // Arguments follow the InstallQueue constructor order: installer, id generator, executor,
    // dependencies. All four are raw Lazy, so a swapped pair would still compile.
    return new InstallQueue(installerLazy, idGeneratorLazy, executorLazy, dependenciesLazy);
  }
}
