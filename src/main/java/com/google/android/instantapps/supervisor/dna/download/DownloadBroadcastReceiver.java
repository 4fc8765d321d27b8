/*
 * Handles broadcasts that carry a download id. On the first receipt it injects its own fields and
 * registers with a listener service. It then starts a background task for the id on the shared
 * AsyncTask thread pool.
 */
package com.google.android.instantapps.supervisor.dna.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.instantapps.common.Logger;

import unnamed.ActivityInjector2;
import unnamed.ArchiveDownloadContext;
import unnamed.BackgroundDownloadTask;
import unnamed.DownloadReceiverListener;
import unnamed.Inject;
import unnamed.ServiceRegistry;

public class DownloadBroadcastReceiver extends BroadcastReceiver {

    private static final Logger LOGGER = new Logger(DownloadBroadcastReceiver.class.getSimpleName());

    private boolean initialized;

    @Inject
    public ArchiveDownloadContext downloadHandler;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!initialized) {
            // Set before injection, so each receiver instance initializes and registers only once.
            initialized = true;
            ActivityInjector2.initialize(context);
            ((DownloadReceiverListener) ServiceRegistry.getService(DownloadReceiverListener.class))
                    .register(this);
        }
        // -1 is the default when the extra is absent, and it is treated as missing.
        long downloadId = intent.getLongExtra("extra_download_id", -1L);
        ArchiveDownloadContext handler = downloadHandler;
        if (downloadId == -1L) {
            ArchiveDownloadContext.LOGGER.log("downloadId not found. Ignoring intent.");
            // Logs an event code and returns without starting a task.
            handler.loggingContext.logEvent(3602);
            return;
        }
        handler.loggingContext.logEvent(3603);
        new BackgroundDownloadTask(downloadId, handler.handler)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
