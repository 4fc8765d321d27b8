/*
 * Provides a new StreamPipeline on every get(), taking each dependency fresh from its own
 * provider. Nothing is cached between calls, so two calls yield separate pipelines.
 */
package unnamed;

import javax.inject.Provider;

public final class StreamPipelineFactory implements Provider<StreamPipeline> {
  private final Provider<StreamLogger> wrapperProvider;
  private final Provider<StreamConfiguration> configProvider;
  private final Provider<StreamBufferer> bufferProvider;
  private final Provider<HeapPipeFactory> primaryProvider;
  private final Provider<SwappablePipeFactory> alternateProvider;

  /**
   * The providers are read in field order. The values are then reordered to the constructor's
   * order: logger, configuration, bufferer, heap factory, swappable factory.
   */
  @Override
  public final StreamPipeline get() {
    StreamLogger logger = wrapperProvider.get();

    StreamConfiguration config = configProvider.get();

    StreamBufferer bufferer = bufferProvider.get();

    HeapPipeFactory primaryFactory = primaryProvider.get();

    SwappablePipeFactory alternateFactory = alternateProvider.get();

    return new StreamPipeline(logger, config, bufferer, primaryFactory, alternateFactory);
  }

  public StreamPipelineFactory(Provider<StreamLogger> wrapper,
      Provider<StreamConfiguration> config, Provider<StreamBufferer> streamBuffererProvider,
      Provider<HeapPipeFactory> heapPipeFactoryProvider,
      Provider<SwappablePipeFactory> swappablePipeFactoryProvider) {

    this.wrapperProvider = wrapper;
    this.configProvider = config;
    this.bufferProvider = streamBuffererProvider;
    this.primaryProvider = heapPipeFactoryProvider;
    this.alternateProvider = swappablePipeFactoryProvider;
  }

  /**
   * Same as the constructor; it exists as a static entry point.
   */
  public static StreamPipelineFactory create(Provider<StreamLogger> wrapper,
      Provider<StreamConfiguration> config,
      Provider<StreamBufferer> streamBuffererProvider,
      Provider<HeapPipeFactory> heapPipeFactoryProvider,
      Provider<SwappablePipeFactory> swappablePipeFactoryProvider) {

    return new StreamPipelineFactory(wrapper, config, streamBuffererProvider, heapPipeFactoryProvider, swappablePipeFactoryProvider);
  }
}
