/*
 * Produces the stream for URLs routed to gzip: the raw input is buffered through the owning
 * selector's pipeline, decompressed with GZIPInputStream, then wrapped by the selector's logger as
 * "gzip-download".
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * {@link StreamTransform} implementation that buffers the input data and decompresses it via a
 * {@link GZIPInputStream}.
 */
public final class GzipDecodeTransform implements StreamTransform {
  public final DownloadStreamSelector owner;
  public final String url;
  public final LoggingContext loggingContext;

  @Override
  public final Object transform(Object inputStream) throws IOException {
    DownloadStreamSelector downloadStreamSelector = this.owner;
    String httpUrl = this.url;
    LoggingContext loggingContext = this.loggingContext;

    InputStream stream = downloadStreamSelector.bufferStream(((InputStream) inputStream), httpUrl, loggingContext);

    // GZIPInputStream reads the gzip header in its constructor, so non-gzip or truncated data
    // throws IOException here, before any caller read.
    stream = new GZIPInputStream(stream);
    stream = downloadStreamSelector.sink.wrap(stream, "gzip-download", httpUrl, loggingContext);
    return stream;
  }

  public GzipDecodeTransform(DownloadStreamSelector downloadStreamSelector,
                             String str,
                             LoggingContext loggingContext) {
    this.owner = downloadStreamSelector;
    this.url = str;
    this.loggingContext = loggingContext;
  }
}
