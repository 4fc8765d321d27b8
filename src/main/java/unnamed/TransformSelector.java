package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/** Interface to determine how a given HTTP(S) URL should be downloaded. */
public interface TransformSelector {

  /**
   * Given an HTTP(S) download URL, returns a {@link DownloadTransform} detailing which URL to
   * download and how the data should be processed.
   */
  DownloadTransform selectTransform(String url, LoggingContext loggingContext);
}
