/*
 * Extends the digest-validating download stream so that, once its validation step has run, the
 * given listener is told the download finished, using the stream's logging context.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;

/*
 * {@link InputStream} that notifies a given {@link DownloadFallback} when the download has
 * completed.
 */
final class CompletionNotifyingStream extends DigestValidatingInputStream {
  private final DownloadFallback completionListener;

  public CompletionNotifyingStream(
      InputStream delegate,
      DownloadInfo2 downloadInfo,
      boolean verifyAtEnd,
      DownloadFallback completionListener,
      LoggingContext loggingContext,
      LoggingConfig2 loggingOptions) {
    super(delegate, downloadInfo, verifyAtEnd, loggingContext, loggingOptions);
    this.completionListener = completionListener;
  }

  @Override
  protected final void validate() throws IOException {
    // The parent check runs first; if it throws, onDownloadComplete is never called.
    super.validate();

    completionListener.onDownloadComplete(loggingContext);
  }
}
