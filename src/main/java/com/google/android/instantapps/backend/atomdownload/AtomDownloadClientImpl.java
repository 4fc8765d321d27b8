/*
 * Downloads an atom on a background executor, writes its bytes to the caller's stream and
 * completes a future when done. In non-release builds downloadAtom first tries a Brotli-compressed
 * URL carried in the atom URL's playpn query parameter. It falls back to the plain URL when that
 * parameter is absent or the Brotli attempt fails. Both attempts go through
 * downloadAndTransformAtom, which picks Cronet or HttpURLConnection from a flag and passes the
 * response stream, wrapped by a Transformation, to copyAndTransformDownloadBytes. That method
 * buffers the whole body in memory, reports progress for the atom, and then writes the body out.
 */
package com.google.android.instantapps.backend.atomdownload;

import android.net.UrlQuerySanitizer;

import com.google.android.instantapps.common.BuildConstants;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.atom.AtomId;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.util.WhByteStreams;
import com.google.common.util.concurrent.SettableFuture;
import com.google.compression.brotli.wrapper.dec.BrotliInputStream;
import com.google.wireless.android.vending.serving.download.passthrough.AndroidPassthroughParamFactory;
import com.google.wireless.android.vending.serving.download.passthrough.PassthroughParam;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Provider;

import org.chromium.net.CronetEngine;
import org.chromium.net.UrlRequest;

/**
 * An implementation of {@link AtomDownloadClient} which downloads atoms
 * from the network.
 */
class AtomDownloadClientImpl implements AtomDownloadClient {

  private static final Logger logger = new Logger("AtomDownloadClient");

  private final HttpURLConnectionFactory httpURLConnectionFactory;
  private final AtomDownloadListenerFactory atomDownloadListenerFactory;
  private final Executor executor;
  /**
   * Kept as a Provider so the engine is requested only when a download takes the Cronet path.
   */
  private final Provider<CronetEngine> cronetEngineProvider;
  private final AtomDownloadCronetRequestListenerFactory cronetRequestListenerFactory;
  private final SafePhenotypeFlag<Integer> downloadNetworkStack;

  /**
   * Wraps the raw response stream before it is copied; plain downloads pass the identity lambda
   * and Brotli downloads pass BrotliInputStream::new.
   */
  interface Transformation {
    InputStream apply(InputStream stream) throws IOException;
  }

  @Inject
  AtomDownloadClientImpl(
      HttpURLConnectionFactory httpURLConnectionFactory,
      AtomDownloadListenerFactory atomDownloadListenerFactory,
      Executor executor,
      Provider<CronetEngine> cronetEngineProvider,
      AtomDownloadCronetRequestListenerFactory cronetRequestListenerFactory,
      SafePhenotypeFlag<Integer> downloadNetworkStack) {
    this.httpURLConnectionFactory = httpURLConnectionFactory;
    this.atomDownloadListenerFactory = atomDownloadListenerFactory;
    this.executor = executor;
    this.cronetEngineProvider = cronetEngineProvider;
    this.cronetRequestListenerFactory = cronetRequestListenerFactory;
    this.downloadNetworkStack = downloadNetworkStack;
  }

  /**
   * Returns at once and runs the download on the injected executor. The future completes with null
   * on success, or with the IOException from the plain-URL download or any unchecked exception
   * that ends the task. A Brotli failure never
   * reaches the future, because the plain URL is then tried.
   */
  @Override
  public Future<Void> downloadAtom(
      AtomId atomId, String atomUrl, OutputStream atomOutputStream, LoggingContext context) {
    logger.d("Atom URL: %s", atomUrl);

    // Created before the task is queued, so the caller gets the future back at once while the work
    // runs later.
    SettableFuture<Void> future = SettableFuture.create();

    executor.execute(
        () -> {
          logger.d("Background task started");
          try {
            boolean isDownloadSuccessful = false;

            if (BuildConstants.IS_NON_RELEASE_BUILD) {
              isDownloadSuccessful =
                  tryDecodeBrotliUrlAndDownload(atomUrl, atomId, atomOutputStream, context);
            }

            // Runs when Brotli was skipped (release build, no playpn parameter, or no Brotli URL)
            // or failed; an IOException from this plain download is what reaches the future.
            if (!isDownloadSuccessful) {
              downloadAndTransformAtom(
                  atomUrl, atomId, atomOutputStream, network -> network, context);
            }

            future.set(null);
          } catch (IOException | RuntimeException e) {
            future.setException(e);
          }
        });

    return future;
  }

  private void downloadAndTransformAtom(
      String atomUrl,
      AtomId atomId,
      OutputStream atomOutputStream,
      Transformation transformation,
      LoggingContext context)
      throws IOException {
    // Network stack values 1 and 2 select Cronet; anything else uses HttpURLConnection.
    if(downloadNetworkStack.get() == 2 ||
        downloadNetworkStack.get() == 1){
      downloadWithCronet(atomUrl, atomId, atomOutputStream, transformation, context);
    } else {
      downloadWithHttpUrlConnection(atomUrl, atomId, atomOutputStream, transformation);
    }
  }

  private void copyAndTransformDownloadBytes(AtomId atomId, OutputStream atomOutputStream,
      Transformation transformation, InputStream inputStream) throws IOException {
    // Progress is reported only when an atom id is given; a null id copies with no listener.
    WhByteStreams.OnBytesCopiedListener bytesCopiedListener = null;
    if (atomId != null) {
      bytesCopiedListener = atomDownloadListenerFactory.create(atomId);
    }
    // The whole download is buffered in memory before it is written to the output stream.
    ByteArrayOutputStream tempOutputStream = new ByteArrayOutputStream();
    // The listener is attached to the transformed stream, so for Brotli downloads it counts
    // decompressed bytes, not bytes received.
    WhByteStreams.copy(
        new BufferedInputStream(transformation.apply(inputStream)),
        tempOutputStream,
        bytesCopiedListener);
    // Reading and decompressing finish before any byte reaches atomOutputStream, so a failed
    // Brotli read leaves the output untouched for the plain-URL retry.
    WhByteStreams.copy(
        new ByteArrayInputStream(tempOutputStream.toByteArray()),
        atomOutputStream,
        null);
  }

  private void downloadWithHttpUrlConnection(
      String atomUrl,
      AtomId atomId,
      OutputStream atomOutputStream,
      Transformation transformation)
      throws IOException {
    HttpURLConnection urlConnection = httpURLConnectionFactory.openConnection(atomUrl);
    try {
      copyAndTransformDownloadBytes(
          atomId, atomOutputStream, transformation, urlConnection.getInputStream());
      logger.d(
          "Atom successfully downloaded from " + atomUrl + " using HttpUrlConnection");
    } catch (IOException exception) {
      // Logged and rethrown so the failure still reaches the caller and the future.
      logger.e(
          exception,
          "Exception while downloading atom from " + atomUrl + " using HttpUrlConnection");
      throw exception;
    } finally {
      // Runs on success and on failure alike, after the body has been fully copied or the copy has
      // thrown.
      urlConnection.disconnect();
    }
  }

  private void downloadWithCronet(
      String atomUrl,
      AtomId atomId,
      OutputStream atomOutputStream,
      Transformation transformation,
      LoggingContext context)
      throws IOException {
    CronetEngine cronetEngine = cronetEngineProvider.get();
    // A new listener is made for each request, because each one holds its own response buffer and
    // future.
    AtomDownloadCronetRequestListener listener = cronetRequestListenerFactory.create(context);
    UrlRequest.Builder requestBuilder =
        cronetEngine.newUrlRequestBuilder(atomUrl, listener, executor);
    UrlRequest request = requestBuilder.build();
    request.start();
    try {
      // awaitResponse blocks this thread until the listener holds the full body or an error;
      // copying starts only after that.
      copyAndTransformDownloadBytes(
          atomId, atomOutputStream, transformation, listener.awaitResponse());
      logger.d("Atom successfully downloaded from " + atomUrl + " using Cronet");
    } catch (IOException exception) {
      logger.e(
          exception,
          "Exception while downloading atom from " + atomUrl + " using Cronet");
      throw exception;
    }
  }

  private boolean tryDecodeBrotliUrlAndDownload(
      String atomUrl, AtomId atomId, OutputStream atomOutputStream, LoggingContext context) {
    boolean isDownloadSuccessful = false;

    // When the atom URL has no playpn parameter, getValue yields null and false is returned
    // without any request being made.
    UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(atomUrl);
    String value = sanitizer.getValue("playpn");

    if (value != null) {
      // A null param or a null Brotli URL also leaves the result false, which leads to the plain
      // download.
      PassthroughParam passthroughParam =
          AndroidPassthroughParamFactory.getInstance().fromEncoded(value);

      if (passthroughParam != null) {
        String brotliUrl = passthroughParam.getBrotliUrl();

        if (brotliUrl != null) {
          isDownloadSuccessful = tryBrotliDownload(brotliUrl, atomId, atomOutputStream, context);
        }
      }
    }

    return isDownloadSuccessful;
  }

  private boolean tryBrotliDownload(String brotliUrl, AtomId atomId, OutputStream atomOutputStream, LoggingContext context) {
    boolean isDownloadSuccessful;

    try {
      logger.d("Downloading brotli compressed file: " + brotliUrl);

      // BrotliInputStream::new decompresses the response stream as it is read.
      downloadAndTransformAtom(brotliUrl, atomId, atomOutputStream, BrotliInputStream::new, context);

      isDownloadSuccessful = true;
    } catch (Error | IOException e) {
      logger.e(e, "Brotli decompression failed: " + brotliUrl);

      isDownloadSuccessful = false;
    }
    return isDownloadSuccessful;
  }
}
