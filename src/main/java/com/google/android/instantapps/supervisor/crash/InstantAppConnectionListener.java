/*
 * Classifies how an instant app process ended and reports it. onProcessCrashed stores crash info
 * under an int key, onProcessStarted clears that key, and reportAppInfo, also reached through
 * onServiceDisconnected, checks it: a stored entry or a negative uid counts as a crash, and
 * otherwise the end is split into native crash, ANR or plain kill. Each outcome logs and flushes a
 * Clearcut counter, crash and ANR also open the crash dialog through the executor, and every
 * outcome ends with a local AppCrash broadcast.
 */
package com.google.android.instantapps.supervisor.crash;

import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.util.StringBuilderPrinter;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.AppInfoCallback2;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import unnamed.CrashActivityLauncher;
import unnamed.Inject;
import unnamed.BroadcastRecord;
import unnamed.ReceiverRecord;
import unnamed.LocalBroadcastState;

/**
 * Keeps track of Instant App connections.
 */
public class InstantAppConnectionListener implements AppLifeCycleListener, AppInfoCallback2, AppConnectionListener {
    private static final Logger LOGGER = new Logger("InstantAppConnectionListener");

    public final Context context;
    private final LocalBroadcastState broadcastManager;
    private final ClearcutCounters crashReporter;
    private final Lazy executorProvider;
    /**
     * Crash infos keyed by the int given to onProcessCrashed and compared against the uid in
     * reportAppInfo; only touched inside synchronized methods.
     */
    private final SparseArray crashInfos = new SparseArray<>();

    @Inject
    public InstantAppConnectionListener(
            Context context,
            Lazy executorProvider,
            ClearcutCounters crashReporter,
            LocalBroadcastState broadcastManager) {
        this.context = context;
        this.executorProvider = executorProvider;
        this.crashReporter = crashReporter;
        this.broadcastManager = broadcastManager;
    }

    @Override
    public final synchronized void reportAppInfo(byte[] debugCookie, AppTitleAndIcon titleAndIcon, int uid, boolean nativeCrash, boolean hasAnr) {
        // Example: after onProcessCrashed(5, true, info), reportAppInfo with uid 5 finds the entry
        // and takes the crash branch; with uid 7 and nativeCrash true it logs the native-crash
        // counter and shows no dialog. Native crash wins when both flags are set.
        if (uid >= 0 && this.crashInfos.get(uid) == null) {
            if (nativeCrash) {
                LOGGER.log("Process [UID: %s] disconnected abnormally due to a native crash.", uid);
                this.crashReporter.logCounter(debugCookie, "IASupervisor.appNativeCrashEvent");
                this.crashReporter.flush();
            } else if (hasAnr) {
                LOGGER.log("Process [UID: %s] disconnected abnormally due to instant app ANR." , uid);
                this.crashReporter.logCounter(debugCookie, "IASupervisor.appAnrEvent");
                this.crashReporter.flush();
                launchCrashActivity(titleAndIcon, true);
            } else {
                LOGGER.log("Process [UID: %s] disconnected abnormally without a crash.", uid);
                this.crashReporter.logCounter(debugCookie, "IASupervisor.appKillEvent");
                this.crashReporter.flush();
            }
        } else {
            // Reached for a uid with stored crash info or for any negative uid; the entry is
            // removed so the same crash is not reported twice, and the dialog opens in its non-ANR
            // form.
            this.crashInfos.remove(uid);
            this.crashReporter.logCounter(debugCookie, "IASupervisor.appCrashEvent");
            this.crashReporter.flush();
            launchCrashActivity(titleAndIcon, false);
        }
        // The broadcast follows every branch, so receivers also learn of kills and native crashes;
        // it carries titleAndIcon.title under the package-name extra.
        Intent intent = new Intent("com.google.android" +
                ".instantapps.supervisor.AppCrash").putExtra(
                "com.google.android.instantapps.supervisor.InstantAppPackageName",
                titleAndIcon.title);
        // Delivers the crash broadcast locally to every receiver whose filter matches.
        synchronized (this.broadcastManager.d) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(this.broadcastManager.c.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            int debugResolution = intent.getFlags() & 8;
            if (debugResolution != 0) {
                String message = "Resolving type " + type + " scheme " + scheme + " of intent " + intent;
            }
            ArrayList entries = (ArrayList) this.broadcastManager.e.get(intent.getAction());
            if (entries != null) {
                ArrayList receivers = null;
                if (debugResolution != 0) {
                    String message = "Action list: " + entries;
                }
                // A receiver record already marked in this pass is skipped, so a record listed
                // twice is collected once; a match value of zero or more counts as a hit.
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverRecord receiver = (ReceiverRecord) entries.get(i);
                    if (debugResolution != 0) {
                        String message = "Matching against filter " + receiver.a;
                    }
                    if (!receiver.c) {
                        int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debugResolution != 0) {
                                Integer.toHexString(match);
                            }
                            if (receivers == null) {
                                receivers = new ArrayList<>();
                            }
                            receivers.add(receiver);
                            receiver.c = true;
                        }
                    }
                }
                if (receivers != null) {
                    // The marks are cleared before queueing, so the next broadcast starts with
                    // every record eligible again.
                    for (int i = 0; i < receivers.size(); i++) {
                        ((ReceiverRecord) receivers.get(i)).c = false;
                    }
                    this.broadcastManager.f.add(new BroadcastRecord(intent, receivers));
                    // A message is sent only when none is pending, so several queued broadcasts
                    // are served by one message.
                    if (!this.broadcastManager.g.hasMessages(1)) {
                        this.broadcastManager.g.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    /** A disconnect told by the process's uid alone: no debug cookie, native crash or ANR. */
    @Override
    public final void onServiceDisconnected(AtomReference atomUri, AppTitleAndIcon appTitleAndIcon, int resultReason) {
        reportAppInfo(null, appTitleAndIcon, resultReason, false, false);
    }

    @Override
    public final synchronized void onProcessCrashed(int numApps, boolean isNewCrash, ApplicationErrorReport.CrashInfo crashInfo) {
        // Crashes not marked new are ignored and leave any earlier entry in place.
        if (!isNewCrash) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        crashInfo.dump(new StringBuilderPrinter(stringBuilder), "");
        this.crashInfos.put(numApps, crashInfo);
    }

    @Override
    public final synchronized void onProcessStarted(int processId) {
        // A fresh start under the same key discards an old crash entry, so a later plain
        // disconnect is not misread as a crash.
        this.crashInfos.remove(processId);
    }

    /**
     * The dialog is started by a CrashActivityLauncher task given to the executor from the Lazy
     * provider, which is resolved on first use.
     */
    private final void launchCrashActivity(AppTitleAndIcon titleAndIcon, boolean showAnr) {
        ((Executor) this.executorProvider.get()).execute(new CrashActivityLauncher(this, titleAndIcon, showAnr));
    }
}
