/*
 * A javax.inject Provider that builds a new DownloadManagerHandler from thirteen injected
 * providers on every get, calling each provider once per build. The constructor stores them and
 * get passes their values in the same positions, so parameters, fields and handler arguments must
 * stay in one order. Any sharing of handlers must come from a scope placed around this factory,
 * for example SingletonProviders.provider.
 */
package unnamed;

import android.content.ContentResolver;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;

import javax.inject.Provider;

/**
 * Builds the streaming download handler, DownloadManagerHandler: it enqueues the archive (or the
 * stripped archive and its patch) in DownloadManager and, with the patch flag on, assembles the
 * archive through the DNA module. The providers come in the handler's parameter order.
 */
public final class StreamingDownloadHandlerFactory implements Provider<DownloadHandler> {
  private final Provider loggingContextProvider;
  private final Provider downloadManagerProvider;
  private final Provider downloadStoreProvider;
  /**
   * archiveDirProvider and dataDirProvider both supply a File; only position tells them apart, so
   * a swap compiles and points the handler at the wrong directory.
   */
  private final Provider archiveDirProvider;
  private final Provider dataDirProvider;
  private final Provider clockProvider;
  private final Provider archivePushHandlerProvider;
  /**
   * retryLimitFlagProvider, archivePushFlagProvider and patchFlagProvider all supply
   * SafePhenotypeFlag, with the same risk of a silent swap.
   */
  private final Provider retryLimitFlagProvider;
  private final Provider archivePushFlagProvider;
  private final Provider packageContextProvider;
  private final Provider contentResolverProvider;
  private final Provider dnaModuleProvider;
  private final Provider patchFlagProvider;

  @Override
  public final DownloadHandler get() {
    // The raw values are cast here, so a wrongly bound provider shows up as ClassCastException
    // when get runs.
    return new DownloadManagerHandler(
        (BaseLoggingContext) this.loggingContextProvider.get(),
        (DownloadManagerWrapper) this.downloadManagerProvider.get(),
        (DownloadStore) this.downloadStoreProvider.get(),
        (File) this.archiveDirProvider.get(),
        (File) this.dataDirProvider.get(),
        (Clock) this.clockProvider.get(),
        (ArchivePushHandler) this.archivePushHandlerProvider.get(),
        (SafePhenotypeFlag) this.retryLimitFlagProvider.get(),
        (SafePhenotypeFlag) this.archivePushFlagProvider.get(),
        (PackageContext) this.packageContextProvider.get(),
        (ContentResolver) this.contentResolverProvider.get(),
        (DnaModule) this.dnaModuleProvider.get(),
        (SafePhenotypeFlag) this.patchFlagProvider.get());
  }

  public StreamingDownloadHandlerFactory(Provider loggingContextProvider,
      Provider downloadManagerProvider, Provider downloadStoreProvider, Provider archiveDirProvider,
      Provider dataDirProvider, Provider clockProvider, Provider archivePushHandlerProvider,
      Provider retryLimitFlagProvider, Provider archivePushFlagProvider,
      Provider packageContextProvider, Provider contentResolverProvider,
      Provider dnaModuleProvider, Provider patchFlagProvider) {
    this.loggingContextProvider = loggingContextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadStoreProvider = downloadStoreProvider;
    this.archiveDirProvider = archiveDirProvider;
    this.dataDirProvider = dataDirProvider;
    this.clockProvider = clockProvider;
    this.archivePushHandlerProvider = archivePushHandlerProvider;
    this.retryLimitFlagProvider = retryLimitFlagProvider;
    this.archivePushFlagProvider = archivePushFlagProvider;
    this.packageContextProvider = packageContextProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.dnaModuleProvider = dnaModuleProvider;
    this.patchFlagProvider = patchFlagProvider;
  }
}
