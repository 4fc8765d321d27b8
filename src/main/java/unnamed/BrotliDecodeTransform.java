/*
 * Produces the download stream for URLs the selector routes to its "/brotli" encoding: the raw
 * input is buffered through the owning selector's pipeline, then wrapped by the selector's
 * native-library wrapper, and finally wrapped by its logger under the name "brotli-download".
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;

public final class BrotliDecodeTransform implements StreamTransform {
  public final DownloadStreamSelector owner;
  public final String url;
  public final LoggingContext loggingContext;

  @Override
  public final Object transform(Object obj) throws IOException {
    DownloadStreamSelector downloadStreamSelector = this.owner;
    String httpUrl = this.url;
    LoggingContext loggingContext = this.loggingContext;
    // Buffering comes first, so the native-library wrapper reads from the pipeline's stream rather
    // than directly from the network stream.
    InputStream bufferStream = downloadStreamSelector.bufferStream((InputStream) obj, httpUrl, loggingContext);
    return downloadStreamSelector.sink.wrap(
        downloadStreamSelector.backend.wrapStream(bufferStream), "brotli-download", httpUrl, loggingContext);
  }

  public BrotliDecodeTransform(DownloadStreamSelector downloadStreamSelector,
                               String str, LoggingContext loggingContext) {
    this.owner = downloadStreamSelector;
    this.url = str;
    this.loggingContext = loggingContext;
  }
}
