/*
 * A javax.inject Provider that builds a DnaModule from nine injected providers. Every get builds a
 * new module and calls each provider once, so any sharing depends on how those providers are
 * scoped.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.dna.bsdiff.NativeBsDiffApplier;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Provider;

/** Builds the DNA module (the APK assembler) the streaming download handler assembles patched archives with. */
public final class StreamingArchiveFactory implements Provider<DnaModule> {
  private final Provider contextProvider;
  private final Provider executorProvider;
  private final Provider nativeLibraryStreamWrapperProvider;
  private final Provider storageProvider;
  private final Provider nativeBsDiffApplierProvider;
  /**
   * This and pipelineFlagProvider both yield SafePhenotypeFlag and differ only by position, so
   * swapping them compiles and silently mixes up the two flags.
   */
  private final Provider nativeBsDiffFlagProvider;
  private final Provider streamPipelineProvider;
  private final Provider pipelineFlagProvider;
  private final Provider bsDiffConfigProvider;

  @Override
  public final DnaModule get() {
    // The raw providers are cast to the constructor's parameter types here; a provider bound to
    // the wrong type fails with ClassCastException when get runs, not at construction.
    return new DnaModule(
        (Context) this.contextProvider.get(),
        (ListeningExecutorService) this.executorProvider.get(),
        (NativeLibraryStreamWrapper) this.nativeLibraryStreamWrapperProvider.get(),
        (StorageWrapper) this.storageProvider.get(),
        (NativeBsDiffApplier) this.nativeBsDiffApplierProvider.get(),
        (SafePhenotypeFlag) this.nativeBsDiffFlagProvider.get(),
        (StreamPipeline) this.streamPipelineProvider.get(),
        (SafePhenotypeFlag) this.pipelineFlagProvider.get(),
        (BsDiffConfig) this.bsDiffConfigProvider.get());
  }

  /**
   * Argument order must match DnaModule's parameters as get passes them, since each field feeds
   * one fixed position.
   */
  public StreamingArchiveFactory(Provider contextProvider, Provider executorProvider,
      Provider nativeLibraryStreamWrapperProvider, Provider storageProvider,
      Provider nativeBsDiffApplierProvider, Provider nativeBsDiffFlagProvider,
      Provider streamPipelineProvider, Provider pipelineFlagProvider, Provider bsDiffConfigProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.nativeLibraryStreamWrapperProvider = nativeLibraryStreamWrapperProvider;
    this.storageProvider = storageProvider;
    this.nativeBsDiffApplierProvider = nativeBsDiffApplierProvider;
    this.nativeBsDiffFlagProvider = nativeBsDiffFlagProvider;
    this.streamPipelineProvider = streamPipelineProvider;
    this.pipelineFlagProvider = pipelineFlagProvider;
    this.bsDiffConfigProvider = bsDiffConfigProvider;
  }
}
