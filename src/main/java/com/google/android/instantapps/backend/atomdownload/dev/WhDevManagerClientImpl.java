/*
 * Downloads an atom by first reading it from the dev manager content provider and, when the
 * provider has nothing for the URL, delegating to a fallback client. All work runs as a FutureTask
 * on the injected executor. The task opens the provider stream, copies it into the caller's
 * stream, and closes only the input, leaving the output stream to the caller. Exceptions thrown
 * inside the task become the failure of the returned future.
 */
package com.google.android.instantapps.backend.atomdownload.dev;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.instantapps.shared.DevManagerProviderConstants;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClient;
import com.google.android.instantapps.common.atom.AtomId;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.util.FileUtil;
import com.google.android.instantapps.util.guava.io.ByteStreams;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

/**
 * Dev Manager implementation for the WH atom downloader. Falls back to another implementation
 * if looking up the atom via the dev manager content provider fails.
 */
public class WhDevManagerClientImpl implements AtomDownloadClient {

  private static final String TAG = "WhDevManagerClientImpl";

  private final Context context;
  private final Executor executor;
  private final AtomDownloadClient fallback;

  @Inject
  public WhDevManagerClientImpl(Context context, Executor executor, AtomDownloadClient fallback) {
    // Keeps the application context, so a long-running download does not hold on to a
    // shorter-lived context.
    this.context = context.getApplicationContext();
    this.executor = executor;
    this.fallback = fallback;
  }

  @Override
  public Future<Void> downloadAtom(final AtomId atomId,
      final String downloadUrl,
      final OutputStream localAtom,
      final LoggingContext loggingContext) {
    // Runs on the executor. Read and write failures, including fallback failures, are logged
    // and make the returned future fail.
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        // The content URI is derived from the download URL, so the dev manager is queried by URL
        // rather than by atom id.
        Uri atomProviderUri = DevManagerProviderConstants.getContentUriForAtomDownload(downloadUrl);
        InputStream atomContentStream = null;
        try {
          atomContentStream = context.getContentResolver().openInputStream(atomProviderUri);
          // The copy reads to end of stream; if an IOException occurs midway, some bytes may
          // already have been written to localAtom.
          ByteStreams.copy(atomContentStream, localAtom);
        } catch (FileNotFoundException e1) {
          Log.i(TAG, "No local atom for atomId: " + atomId);
          try {
            // Only FileNotFoundException leads here. The fallback writes into the same localAtom
            // stream, and this thread blocks on get until the fallback finishes.
            fallback.downloadAtom(atomId, downloadUrl, localAtom, loggingContext).get();
          } catch (InterruptedException e) {
            // Interruption is only logged and not rethrown, so the task then ends without an
            // exception.
            Log.e(TAG, "Interrupted while downloading atom from fallback", e);
          } catch (ExecutionException e) {
            Log.e(TAG, "Execution failed while downloading atom from fallback", e);
            // The fallback's cause is rethrown unchecked, so the FutureTask records it and callers
            // see it nested in an ExecutionException.
            throw new RuntimeException(e.getCause());
          }
        } catch (IOException e) {
          Log.e(TAG, "Couldn't write to local atom for id " + atomId, e);
          throw new RuntimeException(e);
        } finally {
          // This runs on every path, including when openInputStream failed and the stream is still
          // null. localAtom is not closed here because the caller owns it.
          FileUtil.closeQuietly(atomContentStream);
        }
      }
    };
    // Wrapping the runnable with a null result makes a successful get return null, and any
    // exception thrown in run becomes the future's failure.
    FutureTask<Void> task = new FutureTask<Void>(runnable, null);
    executor.execute(task);
    // The task is returned right after submission; whether it has started yet depends on the
    // executor.
    return task;
  }
}
