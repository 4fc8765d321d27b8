/*
 * get builds a new CopyDownloadHandler on every call, pulling ten of the thirteen providers at
 * that moment and casting each result to the handler's parameter type. The providers are raw, so a
 * wrong binding still compiles and fails only as a ClassCastException inside get. The constructor
 * just stores its arguments, and callers must match its parameter order.
 */
package unnamed;

import android.content.ContentResolver;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;

import javax.inject.Provider;

/**
 * Builds the legacy download handler, CopyDownloadHandler: it copies a download that
 * DownloadManager finished into the archive directory. It takes the providers in the order of the
 * streaming handler's factory; the temporary DNA data file, the download settings and the download
 * flags are not read by this handler (it names its temp file itself, "temp-" in the archive dir).
 */
public final class LegacyDownloadHandlerFactory implements Provider<DownloadHandler> {
  private final Provider loggingContextProvider;
  private final Provider downloadManagerProvider;
  private final Provider downloadStoreProvider;
  /**
   * Read fresh on each get, so every handler receives the directory the binding gives at that
   * moment.
   */
  private final Provider archiveDirProvider;
  private final Provider tmpFileProvider;
  private final Provider dataDirProvider;
  private final Provider settingsProvider;
  private final Provider clockProvider;
  private final Provider archivePushHandlerProvider;
  private final Provider downloadFlagProvider;
  private final Provider archivePushFlagProvider;
  private final Provider packageContextProvider;
  private final Provider contentResolverProvider;

  @Override
  public final DownloadHandler get() {
    // Providers are asked in field order, in a fixed sequence on each get. A provider that creates
    // new values gives each handler its own.
    return new CopyDownloadHandler(
        (BaseLoggingContext) this.loggingContextProvider.get(),
        (DownloadManagerWrapper) this.downloadManagerProvider.get(),
        (DownloadStore) this.downloadStoreProvider.get(),
        (File) this.archiveDirProvider.get(),
        (File) this.dataDirProvider.get(),
        (Clock) this.clockProvider.get(),
        (ArchivePushHandler) this.archivePushHandlerProvider.get(),
        (SafePhenotypeFlag) this.archivePushFlagProvider.get(),
        (PackageContext) this.packageContextProvider.get(),
        (ContentResolver) this.contentResolverProvider.get());
  }

  /**
   * archiveDirProvider and dataDirProvider are both File providers, so passing them swapped
   * compiles, and the handler would then treat the data directory as the archive directory.
   */
  public LegacyDownloadHandlerFactory(Provider loggingContextProvider, Provider downloadManagerProvider,
      Provider downloadStoreProvider, Provider archiveDirProvider, Provider tmpFileProvider,
      Provider dataDirProvider, Provider settingsProvider, Provider clockProvider,
      Provider archivePushHandlerProvider, Provider downloadFlagProvider,
      Provider archivePushFlagProvider, Provider packageContextProvider,
      Provider contentResolverProvider) {
    this.loggingContextProvider = loggingContextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadStoreProvider = downloadStoreProvider;
    this.archiveDirProvider = archiveDirProvider;
    this.tmpFileProvider = tmpFileProvider;
    this.dataDirProvider = dataDirProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.archivePushHandlerProvider = archivePushHandlerProvider;
    this.downloadFlagProvider = downloadFlagProvider;
    this.archivePushFlagProvider = archivePushFlagProvider;
    this.packageContextProvider = packageContextProvider;
    this.contentResolverProvider = contentResolverProvider;
  }
}
