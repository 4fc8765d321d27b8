/*
 * Chooses, per URL, which address to fetch and how to post-process its stream, based on an
 * encoding flag and a URL-prefix flag. Brotli or gzip handling is picked only when the URL starts
 * with the prefix, and the encoding is then appended to the URL; every choice is wrapped in
 * throttling and chaining transforms, which call back into bufferStream, backend and sink.
 */
package unnamed;

import android.os.SystemProperties;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.InputStream;

public final class DownloadStreamSelector implements TransformSelector {

  private final SafePhenotypeFlag urlPrefixFlag;

  private final SafePhenotypeFlag encodingFlag;

  public final NativeLibraryStreamWrapper backend;

  public final StreamLogger sink;

  private final StreamPipeline bufferedDownloader;

  public final BandwidthLimiter bandwidthLimiter;

  @Injectable
  public DownloadStreamSelector(
      SafePhenotypeFlag urlPrefixFlag,
      SafePhenotypeFlag encodingFlag,
      NativeLibraryStreamWrapper backend,
      StreamLogger sink,
      StreamPipeline bufferedDownloader) {
    this.urlPrefixFlag = urlPrefixFlag;
    this.encodingFlag = encodingFlag;
    this.backend = backend;
    this.sink = sink;
    this.bufferedDownloader = bufferedDownloader;
    // Native libraries are loaded once, and only if the encoding flag starts with "/brotli" when
    // this object is built.
    if (((String) encodingFlag.get()).startsWith("/brotli")) {
      backend.loadNativeLibraries();
    }

    // A property value of zero or below, including the default, leaves bandwidthLimiter null,
    // which turns off throttling.
    long maxBandwidth = SystemProperties.getLong("debug.aia.max_bandwidth", 0L);
    this.bandwidthLimiter = maxBandwidth > 0 ? new BandwidthLimiter(new TokenBucket(maxBandwidth)) : null;
  }

  @Override
  public final DownloadTransform selectTransform(String url, LoggingContext loggingContext) {
    String encoding = (String) encodingFlag.get();
    String prefix = (String) urlPrefixFlag.get();

    StreamTransform streamTransform;
    String downloadUrl;
    if (encoding.startsWith("/brotli") && url.startsWith(prefix)) {
      downloadUrl = String.valueOf(url).concat(String.valueOf(encoding));
      streamTransform = new BrotliDecodeTransform(this, downloadUrl, loggingContext);
    } else if (encoding.startsWith("/gzip") && url.startsWith(prefix)) {
      downloadUrl = String.valueOf(url).concat(String.valueOf(encoding));
      streamTransform = new GzipDecodeTransform(this, downloadUrl, loggingContext);
    } else {
      downloadUrl = url;
      streamTransform = new PassthroughTransform(this, url, loggingContext);
    }

    ChainedTransform chainedTransform =
        new ChainedTransform(new ThrottledTransform(this, streamTransform, url));

    return new DownloadTransform(downloadUrl, chainedTransform);
  }

  public final InputStream bufferStream(
      InputStream inputStream, String url, LoggingContext loggingContext) {
    return this.bufferedDownloader.openStream(
        StreamIdentifier.of("buffered-download", url), inputStream, loggingContext);
  }
}
