/*
 * Dependency-injection provider that builds a new DownloadStreamSelector on each get call from
 * five other providers. Flag, backend and logger values are fetched from their providers per call,
 * while the pipeline comes from treating the fifth provider as a StreamPipelineFactory. Because
 * the selector constructor may load native libraries and reads a system property, each get repeats
 * that work.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class DownloadStreamSelectorProvider implements Provider {
  private final Provider urlPrefixFlagProvider;
  private final Provider encodingFlagProvider;
  private final Provider backendProvider;
  private final Provider sinkProvider;
  private final Provider bufferedDownloaderProvider;

  public DownloadStreamSelectorProvider(
      Provider urlPrefixFlagProvider,
      Provider encodingFlagProvider,
      Provider backendProvider,
      Provider sinkProvider,
      Provider bufferedDownloaderProvider
  ) {
    this.urlPrefixFlagProvider = urlPrefixFlagProvider;
    this.encodingFlagProvider = encodingFlagProvider;
    this.backendProvider = backendProvider;
    this.sinkProvider = sinkProvider;
    this.bufferedDownloaderProvider = bufferedDownloaderProvider;
  }


  @Override
  public final Object get() {
    SafePhenotypeFlag urlPrefixFlag =
        (SafePhenotypeFlag) this.urlPrefixFlagProvider.get();
    SafePhenotypeFlag encodingFlag =
        (SafePhenotypeFlag)  this.encodingFlagProvider.get();
    NativeLibraryStreamWrapper nativeLibraryStreamWrapper =
        (NativeLibraryStreamWrapper) this.backendProvider.get();
    StreamLogger sink = (StreamLogger)  this.sinkProvider.get();
    // The provider object itself is cast, so bufferedDownloaderProvider must be a
    // StreamPipelineFactory or get throws ClassCastException.
    StreamPipeline streamPipeline =
        ((StreamPipelineFactory) this.bufferedDownloaderProvider).get();

    return new DownloadStreamSelector(urlPrefixFlag, encodingFlag,
        nativeLibraryStreamWrapper, sink, streamPipeline);
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static DownloadStreamSelectorProvider create(
      Provider urlPrefixFlagProvider,
      Provider encodingFlagProvider,
      Provider backendProvider,
      Provider sinkProvider,
      Provider bufferedDownloaderProvider
  ) {
    return new DownloadStreamSelectorProvider(urlPrefixFlagProvider, encodingFlagProvider,
        backendProvider, sinkProvider, bufferedDownloaderProvider);
  }
}
