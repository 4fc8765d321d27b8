/*
 * Opens a download stream for a path segment from up to three sources. A relative path is first
 * offered to a content provider, and if that provider returns a file, its stream goes back
 * unchanged. Otherwise the transform selector picks a URL and a transform, and the hint cache may
 * supply the first bytes of that URL. The subclass's openRawStream then fetches the rest, starting
 * where the preloaded bytes end. The joined stream passes through the stream pipeline and then the
 * chosen transform. Static helpers check HTTP headers and reachability, set Range headers and
 * build log events on a LoggingContext.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

public abstract class BaseDownloadStreamOpener implements DownloadFallback {
  /**
   * Protected so subclasses can use it; here it supplies the content resolver for the
   * relative-path provider lookup.
   */
  protected final Context context;
  private static final Logger logger = new Logger("DownloadStreamOpener");
  /**
   * Maps a path segment to a URL and a ChainedTransform; it is consulted only when the
   * content-provider path returned nothing.
   */
  private final TransformSelector downloadInfoSource;
  private final HintCacheReader hintPreloader;
  private final StreamPipeline streamPipeline;

  public BaseDownloadStreamOpener(Context context, TransformSelector downloadInfoSource, HintCacheReader hintPreloader, StreamPipeline streamPipeline) {
    this.context = context;
    this.downloadInfoSource = downloadInfoSource;
    this.hintPreloader = hintPreloader;
    this.streamPipeline = streamPipeline;
  }

  public static boolean isRelativeUri(String url) {
    return Uri.parse(url).getAuthority() == null;
  }

  /**
   * Fetches downloadUrl from byte resumeFromByte onward. When preloaded bytes exist,
   * openFallbackStream casts the result to ContentStream. It treats RangeNotSatisfiableException
   * as having nothing left to fetch.
   */
  protected abstract InputStream openRawStream(String downloadUrl, long resumeFromByte, LoggingContext loggingContext, DownloadEventCodes loggingConfig) throws IOException;

  /**
   * Returns -1 when the Age header is missing, empty or not a number. Long.decode also accepts hex
   * and leading-zero octal, so "0x10" gives 16 and "010" gives 8.
   */
  protected static long parseAgeHeader(HttpURLConnection connection) {
    String age = connection.getHeaderField("Age");

    if (!TextUtils.isEmpty(age)) {
      try {
        return Long.decode(age);
      } catch (NumberFormatException e) {
        return -1L;
      }
    }
    return -1L;
  }

  /**
   * Returns quietly only when Accept-Ranges equals "bytes", ignoring letter case, and the response
   * code is 206. Otherwise it logs event 745 with the URL, the response code and the unit result,
   * then throws RangeNotSupportedException.
   */
  protected static void checkRangeSupport(HttpURLConnection connection, LoggingContext context) throws IOException {

    String acceptRanges = connection.getHeaderField("Accept-Ranges");
    int length = "bytes".length();
    boolean isBytesUnit;

    // Case-insensitive comparison of the header value with "bytes"
    if ("bytes" == acceptRanges) {
      isBytesUnit = true;
    } else if (acceptRanges == null || length != acceptRanges.length()) {
      isBytesUnit = false;
    } else {
      // Walks both strings char by char. A pair of chars that differ still counts as equal when
      // AsciiUtil.alphaIndex gives both the same value below 26.
      int i = 0;
      do {
        if (i >= length) {
          isBytesUnit = true;
          break;
        }
        char expected = "bytes".charAt(i);
        char actual = acceptRanges.charAt(i);

        if (expected != actual) {
          int alphaIndex = AsciiUtil.alphaIndex(expected);
          if (alphaIndex >= 26 || alphaIndex != AsciiUtil.alphaIndex(actual)) {
            isBytesUnit = false;
            break;
          }
        }
        i++;
      } while (true);
    }

    // A 200 response fails the check even when the server advertises byte ranges, because only 206
    // shows that the Range header was honored.
    int responseCode = connection.getResponseCode();
    if (isBytesUnit && responseCode == HttpURLConnection.HTTP_PARTIAL) {
      return;
    }

    String downloadUrlPath = connection.getURL().toString();
    LogEventBuilder logEventBuilderFor = LogEvent.builderFor(745);
    MessageBuilder builder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
    MessageBuilder noticeBuilder = Notice.DEFAULT_INSTANCE.createBuilder();

    // A builder that was already built is copied before it is changed; every builder below follows
    // the same step.
    if (noticeBuilder.isBuilt) {
      noticeBuilder.copyOnWrite();
      noticeBuilder.isBuilt = false;
    }
    Notice notice = (Notice) noticeBuilder.instance;
    downloadUrlPath.getClass();
    // Presence bits mark the set fields: 0x1 for the URL text, 0x2 for the response code in
    // severity, 0x4 for the unit result in dismissed.
    notice.noticeId |= 0x1;
    notice.noticeText = downloadUrlPath;
    notice.noticeId |= 0x2;
    notice.severity = responseCode;
    notice.noticeId |= 0x4;
    notice.dismissed = isBytesUnit;

    Notice noticeMsg = (Notice) noticeBuilder.build();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    WhProto$EventMetadata metadata = (WhProto$EventMetadata) builder.instance;
    noticeMsg.getClass();
    metadata.notice = noticeMsg;
    metadata.bitField1 |= 0x20;

    WhProto$EventMetadata metadataMsg = (WhProto$EventMetadata) builder.build();
    logEventBuilderFor.eventMetadata = metadataMsg;

    context.setLoggingListener(logEventBuilderFor.build());

    // 42 is the fixed text length: "downloadUrl=" is 12 chars and " doesn't accept range requests"
    // is 30.
    int msgLength = String.valueOf(downloadUrlPath).length() + 42;
    StringBuilder errorMessage = new StringBuilder(msgLength);
    errorMessage.append("downloadUrl=").append(downloadUrlPath).append(" doesn't accept range requests");
    throw new RangeNotSupportedException(errorMessage.toString());
  }

  /**
   * Sends a HEAD request and sets flag 641 only for a 2xx response. A protocol error, a non-2xx
   * code or an IOException sets 640 instead. It never throws to the caller.
   */
  protected static void checkUrlAvailable(URLConnection connection, LoggingContext context) {
    HttpURLConnection httpConnection = (HttpURLConnection) connection;
    try {
      httpConnection.setRequestMethod("HEAD");
    } catch (ProtocolException e) {
      context.setFlag(640);
      return;
    }

    try {
      connection.connect();
      int responseCode = httpConnection.getResponseCode();

      if (responseCode < 200 || responseCode >= 300) {
        context.setFlag(640);
        return;
      }
    } catch (IOException e) {
      // Reads the error body to its end and ignores read errors; fully reading the error stream
      // lets HttpURLConnection reuse the connection.
      byte[] buffer = new byte[1024];
      InputStream is = httpConnection.getErrorStream();
      if (is != null) {
        try {
          while (is.read(buffer) > 0) {}
        } catch (IOException err) {}
      }

      context.setFlag(640);
      return;
    }

    context.setFlag(641);
  }

  /**
   * Builds an open-ended range: resumeFromByte 1024 gives "bytes=1024-" and 0 gives "bytes=0-".
   */
  protected static void setRangeHeader(HttpURLConnection connection, long resumeFromByte) {
    String start = resumeFromByte != 0L ? Long.toString(resumeFromByte) : "0";
    int length = String.valueOf(start).length();
    // 7 is "bytes=" (6 chars) plus the trailing "-".
    StringBuilder sb = new StringBuilder(length + 7);
    sb.append("bytes=").append(start).append("-");
    connection.setRequestProperty("Range", sb.toString());
  }

  /**
   * Either returns the provider's file stream for a relative path, or builds the stream from the
   * selector's URL: an optional cached prefix, then a network fetch, then pipeline buffering and
   * the transform.
   */
  @Override
  public final InputStream openFallbackStream(String pathSegment, LoggingContext context, DownloadEventCodes loggingConfig) throws IOException {
    if (isRelativeUri(pathSegment)) {
      // The relative path travels as the atomDownloadUrl query parameter of baseUri/downloadAtom,
      // and the provider is found through that URI's authority.
      Uri uri = AtomDownloadUris.baseUri.buildUpon().appendPath("downloadAtom").appendQueryParameter("atomDownloadUrl", pathSegment).build();
      String authority = uri.getAuthority();
      ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream;
      long length;

      ContentResolver contentResolver = this.context.getContentResolver();
      // An unstable client reports a provider crash as RemoteException instead of taking down this
      // process.
      ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(authority);

      if (client != null) {
        try {
          ParcelFileDescriptor fileFdDescriptor = client.openFile(uri, "r");

          autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(fileFdDescriptor);
          length = fileFdDescriptor.getStatSize();

          // The stream starts at offset 0, and both length arguments are the file's stat size.
          return new ContentStream(autoCloseInputStream, 0, length, length, 4);
        } catch (IOException | RemoteException e) {
          // On a provider failure only a warning is logged, and control falls through to the
          // selector path below.
          logger.warning(e, "Falling back to prod backend for: %s", pathSegment);
        } finally {
          // ContentProviderClient.close exists only from API 24; this finally block also runs
          // after the return above, and the returned stream keeps its own descriptor.
          if (Build.VERSION.SDK_INT >= 24) {
            client.close();
          }
        }
      }
    }

    DownloadTransform info = downloadInfoSource.selectTransform(pathSegment, context);
    HintCacheReader hintCacheReader = hintPreloader;
    String downloadUrl = info.url;

    // Reads bytes already preloaded by the hint API, if that cache is enabled
    PreloadedBytes preloadedBytes;

    // preloadedBytes ends up null when the flag is off, the provider is absent, the file is
    // missing or the header is rejected; the fetch then starts at byte 0.
    if (!(Boolean) hintCacheReader.enabled.get()) {
      preloadedBytes = null;
    } else {
      ContentResolver contentResolver = hintCacheReader.context.getContentResolver();
      ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient("com.google.android.finsky.instantapps.HintApiContentProvider");

      if (client == null) {
        preloadedBytes = null;
      } else {
        try {
          Uri uri = HintApiUris.hintApiUri
              .buildUpon()
              .appendPath("hintApiCache")
              .appendQueryParameter("hintApiDownloadUrl", downloadUrl)
              .build();
          ParcelFileDescriptor fileDescriptor = client.openFile(uri, "r");

          if (fileDescriptor != null) {
            DataInputStream dataInputStream;
            long skipped;
            long preloadData;

            dataInputStream = new DataInputStream(new BufferedInputStream(new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor)));

            // The file starts with an int magic value, an int version that must be 1 and a long,
            // followed by the data.
            int magic = dataInputStream.readInt();

            if (magic != 439041101) {
              throw new IOException(new StringBuilder(35).append("Unexpected magic number ").append(magic).toString());
            }

            int version = dataInputStream.readInt();

            if (version != 1) {
              throw new IOException(new StringBuilder(40).append("Unexpected version number of ").append(version).toString());
            }

            skipped = dataInputStream.readLong();
            long statSize = fileDescriptor.getStatSize();
            // The header is 16 bytes (4 + 4 + 8), so a 1016-byte file exposes 1000 data bytes, and
            // StreamLimiter caps reads at that count.
            long length = statSize - 16;
            preloadData = length;
            preloadedBytes = new PreloadedBytes(StreamLimiter.limit(dataInputStream, length), preloadData, skipped);
          } else {
            preloadedBytes = null;
          }
        } catch (RemoteException e) {
          HintCacheReader.logger.error(e, "Failure from content provider");
          preloadedBytes = null;
        } catch (FileNotFoundException fileNotFoundException) {
          preloadedBytes = null;
        } catch (IOException e) {
          HintCacheReader.logger.error(e, "Unexpected storage format for hint preload file");
          preloadedBytes = null;
        } finally {
          if (Build.VERSION.SDK_INT >= 24) {
            client.close();
          }
        }
      }
    }

    InputStream rawStream;
    long resumeFromByte;
    InputStream stream;

    if (preloadedBytes != null) {
      long resumeFrom = preloadedBytes.availableLength;

      // When the available count equals the total, the cache holds everything and no network call
      // is made. For example, 5000 of 5000 is served from the cache alone, while 3000 of 5000
      // resumes the fetch at byte 3000.
      if (resumeFrom == preloadedBytes.totalLength) {
        stream = preloadedBytes.stream;
        ChainedTransform chainedTransform = (ChainedTransform) info.transform;
        long preloadData = preloadedBytes.totalLength;

        return ContentStream.ofLength(chainedTransform.applyTransform(stream), preloadData);
      }
      resumeFromByte = resumeFrom;
      // A negative available count is clamped so the fetch starts at byte 0.
      if (resumeFrom <= 0L) {
        resumeFromByte = 0L;
      }
    } else {
      resumeFromByte = 0L;
    }

    try {
      rawStream = (InputStream) this.openRawStream(info.url, resumeFromByte, context, loggingConfig);
    } catch (RangeNotSatisfiableException e) {
      rawStream = null;
    }

    if (preloadedBytes != null) {
      if (rawStream != null) {
        ContentStream contentStream = (ContentStream) rawStream;

        // Reads the preloaded prefix first, then the network remainder. The start offset comes
        // from the network stream and both lengths from the preloaded record.
        rawStream = new ContentStream(
          new SequenceInputStream(preloadedBytes.stream, rawStream),
          contentStream.startOffset,
          preloadedBytes.availableLength,
          preloadedBytes.totalLength,
          3
        );
      } else {
        rawStream = ContentStream.ofLength(preloadedBytes.stream, preloadedBytes.availableLength);
      }
    } else {
      // With no preloaded bytes, a null raw stream throws NullPointerException here.
      rawStream.getClass();
    }

    // The "raw-download-stream" tag with the URL as data lets StreamPipeline's flag rules match
    // this stream by regex.
    InputStream openedStream = streamPipeline.openStream(StreamIdentifier.of("raw-download-stream", info.url), rawStream, context);

    return ((ChainedTransform) info.transform).applyTransform(openedStream);
  }

  @Override
  public void onDownloadComplete(LoggingContext loggingContext) {
  }

  @Override
  public void onDownloadError(String fatalUriError, LoggingContext loggingContext) {
    // throw null raises a NullPointerException on every call.
    throw null;
  }

  /**
   * Event type 1 means no logging. Any other type logs the message as the timing name in the event
   * metadata.
   */
  protected static void logEvent(int eventType, String message, LoggingContext loggingContext) {
    if (eventType == 1) {
      return;
    }
    LogEventBuilder logEventBuilder = LogEvent.builderFor(eventType);
    MessageBuilder messageBuilder1 = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
    MessageBuilder message1 = Timing.DEFAULT_INSTANCE.createBuilder();

    if (message1.isBuilt) {
      message1.copyOnWrite();
      message1.isBuilt = false;
    }
    Timing timing = (Timing) message1.instance;
    message.getClass();
    timing.timingId |= 0x1;
    timing.timingName = message;

    if (messageBuilder1.isBuilt) {
      messageBuilder1.copyOnWrite();
      messageBuilder1.isBuilt = false;
    }
    WhProto$EventMetadata metadata = (WhProto$EventMetadata) messageBuilder1.instance;
    Timing timingMessage = (Timing) message1.build();
    timingMessage.getClass();
    metadata.timing = timingMessage;
    metadata.bitField0 |= 0x4;

    WhProto$EventMetadata metadataMessage = (WhProto$EventMetadata) messageBuilder1.build();
    logEventBuilder.eventMetadata = metadataMessage;
    loggingContext.setLoggingListener(logEventBuilder.build());
  }

  /**
   * Works like logEvent, but also records startTime, widened to long, as startNanos. durationNanos
   * and bit 0x80 are set only when duration is at least 0, so -1 leaves them unset.
   */
  protected static void logEventWithDetails(int eventType, long duration, String details, int startTime, LoggingContext loggingContext) {
    if (eventType == 1) {
      return;
    }

    MessageBuilder messageBuilder1 = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
    MessageBuilder message = Timing.DEFAULT_INSTANCE.createBuilder();

    if (message.isBuilt) {
      message.copyOnWrite();
      message.isBuilt = false;
    }
    Timing timing = (Timing) message.instance;
    details.getClass();
    timing.timingId |= 0x1;
    timing.timingName = details;
    Object startTimeObject = Long.valueOf(startTime);
    if (message.isBuilt) {
      message.copyOnWrite();
      message.isBuilt = false;
    }
    Timing timingMessage = (Timing) message.instance;
    timingMessage.timingId |= 0x2;
    timingMessage.startNanos = (long) startTimeObject;
    if (duration >= 0L) {
      timingMessage.timingId |= 0x80;
      timingMessage.durationNanos = duration;
    }

    if (messageBuilder1.isBuilt) {
      messageBuilder1.copyOnWrite();
      messageBuilder1.isBuilt = false;
    }
    WhProto$EventMetadata metadata = (WhProto$EventMetadata) messageBuilder1.instance;
    Timing timingMessage1 = (Timing) message.build();
    timingMessage1.getClass();
    metadata.timing = timingMessage1;
    metadata.bitField0 |= 0x4;

    LogEventBuilder logEventBuilder = LogEvent.builderFor(eventType);
    WhProto$EventMetadata metadataMessage = (WhProto$EventMetadata) messageBuilder1.build();
    logEventBuilder.eventMetadata = metadataMessage;
    loggingContext.setLoggingListener(logEventBuilder.build());
  }
}
