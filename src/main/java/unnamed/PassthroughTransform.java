/*
 * Used for URLs that get no special encoding: the stream is only run through the owning selector's
 * buffering pipeline, with no decoding and no logger wrapping, unlike the Brotli and gzip
 * transforms.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.InputStream;

/** A {@link StreamTransform} that only buffers the stream. */
public final class PassthroughTransform implements StreamTransform {
  public PassthroughTransform(DownloadStreamSelector downloaderSelector,
                              String str, LoggingContext loggingContext) {
    this.owner = downloaderSelector;
    this.url = str;
    this.loggingContext = loggingContext;
  }

  public final DownloadStreamSelector owner;
  public final String url;
  public final LoggingContext loggingContext;

  @Override
  public final Object transform(Object inputStream) {
    DownloadStreamSelector downloadStreamSelector = this.owner;
    InputStream inputStream2 = (InputStream) inputStream;
    String httpUrl = this.url;
    LoggingContext loggingContext = this.loggingContext;
    // The stored url is the unchanged request URL, since the selector appends no encoding in this
    // case.
    return downloadStreamSelector.bufferStream(inputStream2, httpUrl, loggingContext);
  }
}
