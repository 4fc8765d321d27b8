/*
 * Builds CronetDownloadStreamOpener instances from three per-call arguments plus values pulled
 * from injected providers on every create call. The lazy engine passed in becomes the opener's
 * default engine and the provider-supplied lazy becomes its alternate engine. Values from
 * encodingFlagProvider and downloaderCronetTimeoutFlagProvider fill the opener's engine-choice
 * flag and net-log duration flag positions respectively.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;

import java.util.Objects;

import javax.inject.Provider;

public final class CronetDownloadStreamOpenerFactory {
  private final Provider cronetEngineLazyProvider;
  private final Provider encodingFlagProvider;
  private final Provider downloaderCronetTimeoutFlagProvider;
  private final Provider uploaderProvider;
  private final Provider downloaderCronetFlagProvider;
  private final Provider contextProvider;
  private final Provider streamPipelineProvider;
  private final Provider urlObfuscation;

  /**
   * Five providers are null-checked here; cronetEngineLazyProvider and streamPipelineProvider are
   * stored as given.
   */
  @Injectable
  public CronetDownloadStreamOpenerFactory(
      Provider cronetEngineLazyProvider,
      Provider encodingFlagProvider,
      Provider downloaderCronetTimeoutFlagProvider,
      Provider uploaderProvider,
      Provider downloaderCronetFlagProvider,
      Provider contextProvider,
      Provider streamPipelineProvider,
      Provider urlObfuscation) {
    this.cronetEngineLazyProvider = cronetEngineLazyProvider;
    this.encodingFlagProvider = Objects.requireNonNull(encodingFlagProvider);
    this.downloaderCronetTimeoutFlagProvider = Objects.requireNonNull(downloaderCronetTimeoutFlagProvider);
    this.uploaderProvider = Objects.requireNonNull(uploaderProvider);
    this.downloaderCronetFlagProvider = Objects.requireNonNull(downloaderCronetFlagProvider);
    this.contextProvider = Objects.requireNonNull(contextProvider);
    this.streamPipelineProvider = streamPipelineProvider;
    this.urlObfuscation = Objects.requireNonNull(urlObfuscation);
  }

  public final CronetDownloadStreamOpener create(
      Lazy lazyEngineArgument, TransformSelector httpTransformSelectorArgument, Config2 configArgument) {
    Objects.requireNonNull(lazyEngineArgument);
    // Each provider value is null-checked, so a provider returning null makes create throw
    // NullPointerException before any opener is built.
    Object cronetEngineLazy = Objects.requireNonNull(this.cronetEngineLazyProvider.get());
    Objects.requireNonNull(httpTransformSelectorArgument);
    Objects.requireNonNull(configArgument);

    SafePhenotypeFlag encodingFlag =
        Objects.requireNonNull((SafePhenotypeFlag) this.encodingFlagProvider.get());
    SafePhenotypeFlag timeoutFlag =
        Objects.requireNonNull((SafePhenotypeFlag) this.downloaderCronetTimeoutFlagProvider.get());
    UploadService uploadService =
        Objects.requireNonNull((UploadService) this.uploaderProvider.get());
    boolean useCronet = Objects.requireNonNull(
            (Boolean) this.downloaderCronetFlagProvider.get())
            .booleanValue();
    Context context = Objects.requireNonNull((Context) this.contextProvider.get());
    // The provider object itself is cast to StreamPipelineFactory and asked for a pipeline, so the
    // injected provider must be of that type.
    StreamPipeline streamPipeline =
        ((StreamPipelineFactory) this.streamPipelineProvider).get();
    // Decides whether the opener encodes URLs with UrlEncoder before opening them.
    boolean obfuscation = Objects.requireNonNull(
            (Boolean) this.urlObfuscation.get())
            .booleanValue();
    return new CronetDownloadStreamOpener(
        lazyEngineArgument,
        (Lazy) cronetEngineLazy,
        httpTransformSelectorArgument,
        configArgument,
        encodingFlag,
        timeoutFlag,
        uploadService,
        context,
        streamPipeline,
        obfuscation);
  }
}
