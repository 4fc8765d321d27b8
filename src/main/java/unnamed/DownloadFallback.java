package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.IOException;
import java.io.InputStream;

/** Listens for the outcome of an {@link InputStream} download. */
public interface DownloadFallback {

  /** Returns a fallback {@link InputStream} reading the given download URL. */
  InputStream openFallbackStream(
      String downloadUrl, LoggingContext loggingContext, DownloadEventCodes loggingOptions)
      throws IOException;

  /**
   * Notifies the listener that the download has completed successfully.
   */
  void onDownloadComplete(LoggingContext loggingContext);

  /**
   * Notifies the listener that the download could not complete.
   */
  void onDownloadError(String downloadUrl, LoggingContext loggingContext);
}
