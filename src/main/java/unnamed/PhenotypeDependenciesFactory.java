/*
 * Provider that assembles a new PhenotypeDependencies on each get() by pulling one value from each
 * of four providers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class PhenotypeDependenciesFactory implements Provider {
  private final Provider contextProvider;
  private final Provider configProvider;
  private final Provider helperProvider;
  private final Provider executorProvider;

  @Override
  public final Object get() {
    // The context provider must be a ContextProvider, and the config provider a
    // PhenotypeContextFactory, or these casts throw ClassCastException.
    Context context =
        ((ContextProvider) contextProvider).get();
    // Because the factory's get() constructs a new PhenotypeContext each time, every
    // PhenotypeDependencies gets its own context holder.
    PhenotypeContext phenotypeContext = ((PhenotypeContextFactory) configProvider).get();
    InstantAppLauncher launchHelper = (InstantAppLauncher) helperProvider.get();
    LoggingContextHolder executor = (LoggingContextHolder) executorProvider.get();
    return new PhenotypeDependencies(context, phenotypeContext, launchHelper, executor);
  }

  public PhenotypeDependenciesFactory(Provider contextProvider, Provider configProvider,
      Provider helperProvider, Provider executorProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.helperProvider = helperProvider;
    this.executorProvider = executorProvider;
  }

  public static PhenotypeDependenciesFactory create(
      Provider contextProvider, Provider configProvider,
      Provider helperProvider, Provider executorProvider) {
    return new PhenotypeDependenciesFactory(contextProvider, configProvider, helperProvider, executorProvider);
  }
}
