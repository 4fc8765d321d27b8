/*
 * Collects the whole response body of one Cronet request in memory and hands it through a future
 * to a caller that is waiting on it. The listener follows every redirect and reads repeatedly into
 * a single 4096-byte direct buffer, appending each chunk to an in-memory stream. On success the
 * future receives an InputStream over the collected bytes, except that a 400–599 status becomes an
 * IOException. On failure the future receives Cronet's exception. awaitResponse blocks until one
 * of these happens, and each callback logs an event to the logging context.
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.nano.WhProto;
import com.google.common.util.concurrent.SettableFuture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public class AtomDownloadCronetRequestListener extends UrlRequest.Callback {
  private static final Logger logger = new Logger("AtomDownloadCronetRequestListener");

  private final LoggingContext loggingContext;

  /**
   * Reused for every read, so each onReadCompleted delivers at most 4096 bytes.
   */
  private final ByteBuffer buffer;
  /**
   * Accumulates the full body, so memory use grows with the size of the response.
   */
  private final ByteArrayOutputStream outputStream;

  /**
   * Completed by onSucceeded or onFailed; awaitResponse waits on it.
   */
  private final SettableFuture<InputStream> future;

  AtomDownloadCronetRequestListener(LoggingContext loggingContext) {
    this.loggingContext = loggingContext;

    buffer = ByteBuffer.allocateDirect(4096);
    outputStream = new ByteArrayOutputStream();

    future = SettableFuture.create();
  }

  @Override
  public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl)
      throws Exception {
    WhProto.EventMetadata metadata = buildDownloadMetada(info);
    metadata.downloadInfo.redirectUrl = newLocationUrl;

    loggingContext.logEvent(
        new LogEvent.Builder(709)
            .eventMetadata(metadata)
            .build());
    // Redirects are followed without limit here, each after logging its new location.
    request.followRedirect();
  }

  @Override
  public void onResponseStarted(UrlRequest request, UrlResponseInfo info) throws Exception {
    logger.i("Cronet Negotiated Protocol: " + info.getNegotiatedProtocol());
    loggingContext.logEvent(
        new LogEvent.Builder(710)
            .eventMetadata(buildDownloadMetada(info))
            .build());
    // Starts the read loop; Cronet answers each read with onReadCompleted.
    request.read(buffer);
  }

  @Override
  public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer)
      throws Exception {
    ((Buffer) byteBuffer).flip();

    // The flip before this write exposes only the bytes just read, and the clear after it resets
    // the buffer so the next read can refill it.
    java.nio.channels.Channels.newChannel(outputStream).write(byteBuffer);

    ((Buffer) byteBuffer).clear();
    request.read(byteBuffer);
  }

  @Override
  public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
    int statusCode = info.getHttpStatusCode();

    // Example: a 404 or 503 completes the future with an IOException and logs the error metadata,
    // while a 200 yields the collected body.
    if (statusCode >= 400 && statusCode < 600) {
      future.setException(new IOException("Server returned status code " + statusCode));
      loggingContext.logEvent(
          new LogEvent.Builder(713)
              .eventMetadata(buildDownloadMetada(info))
              .build());
    } else {
      future.set(new ByteArrayInputStream(outputStream.toByteArray()));
      loggingContext.logEvent(711);
    }

    try {
      outputStream.close();
    } catch (IOException e) {
      logger.e(e, "Failed to close outputStream");
    }
  }

  @Override
  public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
    future.setException(error);

    loggingContext.logEvent(712);
  }

  public InputStream awaitResponse() throws IOException {
    try {
      return future.get();
    } catch (ExecutionException | InterruptedException e) {
      // A request failure and an interrupted wait both surface as this IOException, and the
      // underlying exception is not attached.
      throw new IOException("Failed to execute AtomDownload request");
    }
  }

  /**
   * Shared by the redirect, response-start and error events; it copies the URL, the negotiated
   * protocol and the status code.
   */
  private WhProto.EventMetadata buildDownloadMetada(UrlResponseInfo info) {
    WhProto.EventMetadata metadata = new WhProto.EventMetadata();
    metadata.downloadInfo = new WhProto.DownloadInfo();
    metadata.downloadInfo.downloadUrl = info.getUrl();
    metadata.downloadInfo.downloadNetworkProtocol = info.getNegotiatedProtocol();
    metadata.downloadInfo.httpStatusCode = info.getHttpStatusCode();
    return metadata;
  }
}
