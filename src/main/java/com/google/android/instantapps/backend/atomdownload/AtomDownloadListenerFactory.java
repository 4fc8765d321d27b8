/*
 * Creates per-atom progress listeners that broadcast copied byte counts through a
 * LocalBroadcastManager. A listener keeps a running total and sends a progress intent, categorised
 * by the atom id string, only when both enough bytes and enough time have passed since its last
 * broadcast. flush sends one broadcast with the current total unconditionally.
 */
package com.google.android.instantapps.backend.atomdownload;

import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.instantapps.common.atom.AtomId;
import com.google.android.instantapps.util.WhByteStreams;

import javax.inject.Inject;

class AtomDownloadListenerFactory {

  private final LocalBroadcastManager localBroadcastManager;

  @Inject
  AtomDownloadListenerFactory(LocalBroadcastManager localBroadcastManager) {
    this.localBroadcastManager = localBroadcastManager;
  }

  public WhByteStreams.OnBytesCopiedListener create(AtomId atomId) {
    return new AtomDownloadListener(atomId, localBroadcastManager);
  }

  @VisibleForTesting
  static class AtomDownloadListener implements WhByteStreams.OnBytesCopiedListener {
    @VisibleForTesting static final int REPORTING_BYTES_INTERVAL = 8192;
    @VisibleForTesting static final int REPORTING_TIME_INTERVAL = 50;
    private final String atomIdString;
    private final LocalBroadcastManager localBroadcastManager;
    /**
     * Running total over all onBytesCopied calls; each broadcast carries this total rather than
     * the latest increment.
     */
    private int bytesCopied;
    private int lastBroadcastBytes;
    private long lastBroadcastTime;

    @VisibleForTesting
    AtomDownloadListener(AtomId atomId, LocalBroadcastManager localBroadcastManager) {
      // atomId is dereferenced here, so it must not be null.
      atomIdString = atomId.toString();
      this.localBroadcastManager = localBroadcastManager;
    }

    @Override
    public void onBytesCopied(int bytes) {
      bytesCopied += bytes;
      long currentTime = SystemClock.elapsedRealtime();

      // Example: from a fresh listener, 10000 bytes at elapsed time 5000 ms pass both checks
      // (10000 ≥ 0 + 8192 and 5000 ≥ 0 + 50) and broadcast; a further 5000 bytes make 15000, which
      // is below 18192, so nothing is sent.
      if (bytesCopied >= lastBroadcastBytes + REPORTING_BYTES_INTERVAL
          && currentTime >= lastBroadcastTime + REPORTING_TIME_INTERVAL) {
        flush();
        lastBroadcastBytes = bytesCopied;
        lastBroadcastTime = currentTime;
      }
    }

    @Override
    public void flush() {
      Intent progressIntent =
          new Intent("com.google.android.instantapps.backend.atomdownload.AtomDownloadClient.AtomDownloadProgress")
              .addCategory(atomIdString)
              .putExtra("atomDownloadedBytes", bytesCopied);
      localBroadcastManager.sendBroadcast(progressIntent);
    }
  }
}
