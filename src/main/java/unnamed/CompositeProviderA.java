/*
 * Provider that gets a factory from the first provider, cast to TransformerFactoryProvider, and
 * calls create with a lazy wrapper of the second provider plus the TransformSelector and Config2
 * from the other two.
 */
package unnamed;

import javax.inject.Provider;

public final class CompositeProviderA implements Provider {

  private final Provider clientProvider;
  private final Provider lazyProvider;
  private final Provider optionsProvider;
  private final Provider fetcherProvider;

  @Override
  public final Object get() {
    // The lazy wrapper does not call the second provider until the created object first asks it
    // for a value.
    return ((TransformerFactoryProvider) clientProvider).get().create(
        LazyProviders.lazy(lazyProvider),
        (TransformSelector) optionsProvider.get(),
        (Config2) fetcherProvider.get());
  }

  public CompositeProviderA(
      Provider clientProvider,
      Provider lazyProvider,
      Provider optionsProvider,
      Provider fetcherProvider) {
    this.clientProvider = clientProvider;
    this.lazyProvider = lazyProvider;
    this.optionsProvider = optionsProvider;
    this.fetcherProvider = fetcherProvider;
  }
}
