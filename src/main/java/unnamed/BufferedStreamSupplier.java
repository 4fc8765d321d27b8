package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * Supplies the stream opened by {@link ComponentAssemblerFactory#openBufferedStream}, opening
 * and returning it while holding the lock of the given {@link ComponentAssemblerFactory}.
 */
public final class BufferedStreamSupplier implements StreamSupplier {
  public final ComponentAssemblerFactory downloader;
  public final String url;
  public final DownloadFallback fallback;
  public final LoggingContext loggingContextInstance;

  @Override
  public final InputStream get() throws IOException {
    ComponentAssemblerFactory assembler = this.downloader;
    // The stream is opened and returned while holding the assembler's lock.
    synchronized (assembler) {
      return ComponentAssemblerFactory.openBufferedStream(this.url, this.fallback, this.loggingContextInstance);
    }
  }

  /**
   * downloader serves only as the lock object; the stream comes from a static method.
   */
  public BufferedStreamSupplier(ComponentAssemblerFactory downloader,
                                String str,
                                DownloadFallback downloadFallback,
                                LoggingContext loggingContext) {
    this.downloader = downloader;
    this.url = str;
    this.fallback = downloadFallback;
    this.loggingContextInstance = loggingContext;
  }
}
