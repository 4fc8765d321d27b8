/*
 * Passes reads through while counting bytes and feeding them to a digest, then checks the count
 * and hash against the expected DownloadInfo2 using DownloadValidator. Validation runs once: at
 * end of stream, or earlier when verifyAtEnd is set and the count reaches the expected size. After
 * a successful check, any read that still returns data fails. The validated, failed and
 * read-failed outcomes are logged through the event codes.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class DigestValidatingInputStream extends FilterInputStream {
  private final DownloadInfo2 expectation;
  private final boolean verifyAtEnd;
  private long bytesRead;
  private boolean validated;
  private final MessageDigest digest;
  protected final LoggingContext loggingContext;
  private final DownloadEventCodes eventCodes;

  public DigestValidatingInputStream(InputStream inputStream, DownloadInfo2 expectation,
      boolean verifyAtEnd, LoggingContext loggingContext, DownloadEventCodes eventCodes) {

    super(inputStream);
    this.expectation = expectation;
    this.verifyAtEnd = verifyAtEnd;
    this.loggingContext = loggingContext;
    this.eventCodes = eventCodes;
    this.digest = DigestFactory.create();
  }

  /**
   * For example, with expected size 100 and verifyAtEnd set, the read that brings the count to 100
   * validates. A later -1 passes, since validate is then a no-op, but a later read with data logs
   * the failure event and throws.
   */
  private final void onReadResult(boolean isFinished) throws IOException {
    if (validated) {

      if (!isFinished) {
        logEvent(eventCodes.validationFailedEvent);
        throw new IOException("Encountered more data after validation succeeded");
      }

    } else {
      if (!isFinished) {
        if (verifyAtEnd && bytesRead == expectation.expectedSizeBytes) {
          validate();
        }
        return;
      }
    }
    validate();
  }

  /**
   * Event id 1 disables logging. The expected size goes into startNanos and the URL into the
   * timing name.
   */
  private final void logEvent(int eventId) {
    if (eventId == 1) {
      return;
    }

    MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
    MessageBuilder timingBuilder = Timing.DEFAULT_INSTANCE.createBuilder();

    long totalBytes = expectation.expectedSizeBytes;
    if (timingBuilder.isBuilt) {
      timingBuilder.copyOnWrite();
      timingBuilder.isBuilt = false;
    }
    Timing timing = (Timing) timingBuilder.instance;
    timing.timingId |= 0x2;
    timing.startNanos = totalBytes;

    String downloadUrl = expectation.downloadUrl;
    downloadUrl.getClass();
    timing.timingId |= 0x1;
    timing.timingName = downloadUrl;

    if (metadataBuilder.isBuilt) {
      metadataBuilder.copyOnWrite();
      metadataBuilder.isBuilt = false;
    }
    WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
    Timing newTiming = (Timing) timingBuilder.build();
    newTiming.getClass();
    metadata.timing = newTiming;
    metadata.bitField0 |= 0x4;

    WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
    LogEventBuilder logBuilder = LogEvent.builderFor(eventId);
    logBuilder.eventMetadata = eventMetadata;

    loggingContext.setLoggingListener(logBuilder.build());
  }

  protected void validate() throws IOException {
    if (!validated) {
      // The flag is set before checking, so validation runs at most once, even when it throws.
      validated = true;
      try {
        DownloadInfo2 expectation = this.expectation;
        // digest() finishes the hash and resets the digest, which is safe here because this runs
        // only once.
        DownloadValidator.validate(expectation.downloadUrl, bytesRead, expectation.expectedSizeBytes,
            digest.digest(), expectation.expectedSha256Hash);

      } catch (ValidationException validationError) {
        logEvent(eventCodes.validationFailedEvent);
        throw new IOException(validationError);
      }

      logEvent(eventCodes.validatedEvent);
    }
  }

  @Override
  public final int read() throws IOException {
    try {
      int read = super.read();
      if (read != -1) {
        bytesRead++;
        digest.update((byte) read);
      }
      onReadResult(read == -1);
      return read;
    } catch (IOException err) {
      logEvent(eventCodes.readFailedEvent);
      throw err;
    }
  }

  @Override
  public final int read(byte[] buffer, int byteOff, int byteLen) throws IOException {
    try {
      int read = super.read(buffer, byteOff, byteLen);
      if (read != -1) {
        bytesRead += read;
        digest.update(buffer, byteOff, read);
      }
      onReadResult(read == -1);
      return read;
    } catch (IOException e) {
      logEvent(eventCodes.readFailedEvent);
      throw e;
    }
  }
}
