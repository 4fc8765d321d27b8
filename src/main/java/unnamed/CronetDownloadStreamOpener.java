/*
 * Opens HTTP download streams through one of two lazily created network engines and reports
 * download outcomes through the same engine. openRawStream optionally encodes the URL, may start a
 * timed net log, opens the connection, handles resumed ranges and returns the body wrapped with
 * its content length. onDownloadComplete uploads any captured net log, while onDownloadError
 * probes the URL with a new connection.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;

/**
 * A {@link BaseDownloadStreamOpener} that uses the Cronet network stack.
 */
public final class CronetDownloadStreamOpener extends BaseDownloadStreamOpener {

  private static final Logger LOGGER = new Logger("CronetDownloadStreamOpener");

  /**
   * Engine source used when useCronet is false; cronetEngineLazy is used otherwise.
   */
  private final Lazy defaultEngineLazy;
  /**
   * Read once from its flag in the constructor, so later flag changes do not switch engines for
   * this instance.
   */
  private final boolean useCronet;
  private final SafePhenotypeFlag netLogFlag;
  private final UploadService uploader;
  private final boolean obfuscateUrls;
  private final Lazy cronetEngineLazy;

  /**
   * Guarded by this object's lock through getEngine; true after the first engine access.
   */
  private boolean engineCreated;

  public CronetDownloadStreamOpener(
      Lazy defaultEngineLazy,
      Lazy cronetEngineLazy,
      TransformSelector httpTransformSelector,
      Config2 config,
      SafePhenotypeFlag useCronetFlag,
      SafePhenotypeFlag netLogFlag,
      UploadService uploader,
      Context androidContext,
      StreamPipeline bufferedDownloader,
      boolean obfuscateUrls) {
    super(androidContext, httpTransformSelector, config, bufferedDownloader);
    this.defaultEngineLazy = defaultEngineLazy;
    this.cronetEngineLazy = cronetEngineLazy;
    this.useCronet = (boolean) useCronetFlag.get();
    this.netLogFlag = netLogFlag;
    this.uploader = uploader;
    this.obfuscateUrls = obfuscateUrls;
  }

  private final synchronized NetworkEngine getEngine(LoggingContext loggingContext) {
    Lazy lazy = useCronet ? cronetEngineLazy : defaultEngineLazy;
    NetworkEngine engine;
    // Dagger's Lazy returns the same instance on later calls, so only the first call here can
    // create the engine, and only that call sets the creation log flags.
    if (!engineCreated) {
      // The first access creates the engine; log around its creation
      if (useCronet) {
        loggingContext.setFlag(682);
      }
      loggingContext.setFlag(635);
      engine = (NetworkEngine) lazy.get();
      engineCreated = true;
      loggingContext.setFlag(636);
    } else {
      engine = (NetworkEngine) lazy.get();
    }
    return engine;
  }

  @Override
  public final void onDownloadComplete(LoggingContext loggingContext) {
    byte[] netLog = getEngine(loggingContext).getNetLogBytes();
    // A null or empty net log means nothing was captured, so no upload task is started.
    if (netLog != null && netLog.length > 0) {
      new NetLogUploadTask(uploader, ByteSourceUtil.fromBytes(netLog), null).execute();
    }
  }

  @Override
  public final void onDownloadError(String url, LoggingContext loggingContext) {
    URLConnection httpURLConnection;
    NetworkEngine cronetEngine = getEngine(loggingContext);
    // An empty URL skips the probe; an IOException while opening is recorded in the logging
    // context and not rethrown.
    if (!url.isEmpty()) {
      loggingContext.setFlag(639);
      try {
        httpURLConnection = cronetEngine.openConnection(new URL(url));
      } catch (IOException e) {
        loggingContext.setFlag(640);
        return;
      }

      checkUrlAvailable(httpURLConnection, loggingContext);
    }
  }

  @Override
  protected final InputStream openRawStream(
      String originalUrl,
      long position,
      LoggingContext loggingContext,
      LoggingConfig2 loggingConfig)
      throws IOException {
    // Do URL obfuscation if required
    String urlString = obfuscateUrls ? UrlEncoder.encode(originalUrl) : originalUrl;
    NetworkEngine cronetEngine = getEngine(loggingContext);

    // A negative value disables net logging; zero or more starts logging to a temp file and
    // schedules an engine shutdown after that many milliseconds on a new Timer. A failure to
    // create the log file is only logged, and the shutdown is still scheduled.
    long netLogMillis = (long) netLogFlag.get();
    if (netLogMillis >= 0) {
      try {
        File cronetLogFile =
            File.createTempFile("cronet", ".json", context.getExternalCacheDir());
        cronetLogFile.getAbsolutePath();
        cronetEngine.startNetLog(cronetLogFile.getAbsolutePath());
      } catch (IOException e) {
        LOGGER.logException(e, "Cannot start Cronet NetLogging");
      }
      Timer timer = new Timer();
      timer.schedule(new EngineShutdownTask(cronetEngine), netLogMillis);
    }

    logEvent(loggingConfig.requestEventCode, urlString, loggingContext);
    HttpURLConnection connection =
        (HttpURLConnection) cronetEngine.openConnection(new URL(urlString));
    logEvent(loggingConfig.connectEventCode, urlString, loggingContext);

    // A non-zero position resumes a partial download: a Range header is sent, and after the body
    // stream opens the server's range support is checked.
    if (position != 0) {
      setRangeHeader(connection, position);
    }
    // Status 416 means the requested start offset cannot be served, and is surfaced as
    // RangeNotSatisfiableException.
    if (connection.getResponseCode()
        == 416 /* RANGE_NOT_SATISFIABLE */) {
      throw new RangeNotSatisfiableException();
    }

    InputStream inputStream = connection.getInputStream();
    if (position != 0) {
      checkRangeSupport(connection, loggingContext);
    }
    int contentLength = connection.getContentLength();
    logEventWithDetails(
        loggingConfig.responseEventCode,
        parseAgeHeader(connection),
        urlString,
        contentLength,
        loggingContext);
    return ContentStream.wrap(inputStream, contentLength);
  }
}
