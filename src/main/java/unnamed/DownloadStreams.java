package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.InputStream;

/**
 * Static factory for download {@link InputStream}s that notify a {@link DownloadFallback} on
 * completion.
 */
public final class DownloadStreams {

  private static final LoggingConfig2 defaultOptions;

  private static final LoggingConfig2 options;

  static {
    LoggingConfigBuilder builder = LoggingConfig2.builder();
    builder.startEventCode = 703;
    builder.completeEventCode = 705;
    builder.finishStage();
    builder.errorEventCode = 708;
    defaultOptions = builder.build();
    // options is the same instance as defaultOptions, so every wrapped stream shares one logging
    // config.
    options = defaultOptions;
  }

  /**
   * Returns an {@link InputStream} wrapping the given {@link InputStream} that notifies the given
   * {@link DownloadFallback} once the download has completed.
   */
  public static InputStream wrap(
      InputStream delegate,
      DownloadInfo2 downloadInfo,
      boolean verifyAtEnd,
      DownloadFallback fallback,
      LoggingContext loggingContext) {
    // The fallback is notified of completion only after validation, as CompletionNotifyingStream
    // orders it.
    return new CompletionNotifyingStream(
        delegate, downloadInfo, verifyAtEnd, fallback, loggingContext, options);
  }
}
