/*
 * Launches an instant app's atom. It first asks IsolatedServiceManager to load the atom, then, as
 * a later StepSequence step, builds an intent for a supervisor shadow activity that wraps the
 * app's real launch intent and starts it inside an ActivityManager.AppTask. launchAtom is the
 * entry point: it chains loadAtom and the activity start, then reports the outcome through
 * LaunchCallbacks.onComplete plus a logged event. The ProcessRecord from ProcessRecordManager is
 * shared state: it is read for the uid and closing flag, and updated with the fallback Uri, the
 * starting activity and the task id.
 */
package com.google.android.instantapps.supervisor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.common.G;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.apptask.AppTaskFetcher;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.async.StepSequence;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.ui.UiUtils;
import com.google.android.instantapps.util.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Class to handle the Atom launch.
 */
public class AtomLauncher {

    /**
     * Shared by all instances; used for the launch debug messages and the launch-failure error.
     */
    private static final Logger logger = new Logger("AtomLauncher");

    private final BaseLoggingContext baseLoggingContext;
    private final IsolatedServiceManager isolatedServiceManager;
    /**
     * Passed to StepSequence for the step after loadAtom and used for launchAtom's completion
     * callbacks; the actual startActivity call runs on ipcHandler instead.
     */
    private final Executor workerThreadExecutor;
    private final Context context;
    private final PackageDataManager packageDataManager;
    private final ProcessRecordManager processRecordManager;
    private final AppTaskFetcher appTaskFetcher;
    private final AppTaskUtility appTaskUtility;


    /**
     * Callbacks for launching Atom.
     */
    interface LaunchCallbacks {
        /**
         * Called when Atom launch is complete.
         */
        void onComplete(boolean success);

        /**
         * @return if Atom launch is allowed now.
         */
        boolean isLaunchAllowed();

        /**
         * @return the activity option for the Atom launch.
         */
        Bundle getAtomLaunchActivityOptions();
    }

    /**
     * Constructor.
     */
    @Inject
    @VisibleForTesting
    AtomLauncher(IsolatedServiceManager isolatedServiceManager, Executor workerThreadExecutor,
            Context context, PackageDataManager packageDataManager,
            ProcessRecordManager processRecordManager, AppTaskFetcher appTaskFetcher,
            AppTaskUtility appTaskUtility, BaseLoggingContext baseLoggingContext) {
        this.isolatedServiceManager = isolatedServiceManager;
        this.workerThreadExecutor = workerThreadExecutor;
        this.context = context;
        this.packageDataManager = packageDataManager;
        this.processRecordManager = processRecordManager;
        this.appTaskFetcher = appTaskFetcher;
        this.appTaskUtility = appTaskUtility;
        this.baseLoggingContext = baseLoggingContext;
    }

    /**
     * Pure delegation to IsolatedServiceManager; this class adds no state or checks around it.
     */
    ListenableFuture<Void> setupIsolatedProcessForAppOnce(
            AtomReference atomReference, ListenableFuture<Void> sandboxClosedFuture,
            LoggingContext appLoggingContext) {
        return isolatedServiceManager.setupIsolatedProcessForAppOnce(
                atomReference, sandboxClosedFuture, appLoggingContext);
    }

    /**
     * Loads the Atom into the isolated process and starts its launch activity.
     *
     * @param atomReference Necessary information for the Atom to be loaded.
     *
     * @param ipcHandler The Handler that will be used to launch the Atom.
     */
    void launchAtom(AtomReference atomReference,
            Activity activity,
            ActivityHandler ipcHandler,
            LaunchCallbacks launchCallbacks) {
        final String atomPackageName = atomReference.getAtomId().getPackageName();
        ProcessRecord processRecord =
                processRecordManager.getProcessRecordForPackage(atomPackageName);

        // The app's own logging context is looked up by uid only when the package already has a
        // ProcessRecord that is not closing; otherwise this stays null.
        final LoggingContext appLoggingContext = ((processRecord != null)
                && !processRecord.isClosing()) ? packageDataManager
                .getAppLoggingContext(processRecord.getUid()) : null;

        // Null means launch events go to the supervisor-wide baseLoggingContext instead. The
        // choice is made once, before loading starts, so a record appearing during loadAtom does
        // not change it.
        final LoggingContext loggingContext =
                appLoggingContext != null
                        ? appLoggingContext : baseLoggingContext;

        // Each of the two callback paths calls onComplete exactly once, passing true only if
        // loading and posting the activity start both succeeded.
        Futures.addCallback(startActivityForAtom(atomReference, activity, ipcHandler,
                        launchCallbacks),
                new FutureCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Event 908 is logged before onComplete(true) is called.
                        loggingContext.logEvent(908);
                        launchCallbacks.onComplete(true /* success */);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        // Any failure in the chain ends up here, including a failed loadAtom and
                        // an exception thrown by the launch step. Event 909 carries a CrashInfo
                        // built from the Throwable and is marked redirected.
                        logger.e(t, "Atom launch failed.");
                        loggingContext.logEvent(new LogEvent.Builder(909)
                                .crashInfo(new ApplicationErrorReport.CrashInfo(t)).redirected(true).build());
                        launchCallbacks.onComplete(false /* success */);
                    }
                }, workerThreadExecutor);
    }

    private ListenableFuture<Void> startActivityForAtom(AtomReference atomReference,
            Activity activity, ActivityHandler ipcHandler, LaunchCallbacks callbacks) {
        String packageName = atomReference.getAtomId().getPackageName();
        logger.d("Launching atom with packageName: %s", packageName);
        // The boolean selects interpreted mode for dexing; see useInterpretedModeForDexing.
        ListenableFuture<Void> future = isolatedServiceManager.loadAtom(atomReference,
                useInterpretedModeForDexing());
        // The activity start is queued behind loadAtom's future, so it is attempted only after the
        // atom load completes.
        return new StepSequence(future, workerThreadExecutor)
                .then(() -> {
                            // A false result (record closing or launch not allowed) becomes an
                            // exception, so the returned future fails and launchAtom reports
                            // failure.
                            if (!startActivityForAtom(packageName, activity, ipcHandler, callbacks)) {
                                throw new RuntimeException("Activity launch failed.");
                            }
                        })
                .toFuture();
    }

    private boolean startActivityForAtom(String packageName, Activity activity,
            ActivityHandler ipcHandler, LaunchCallbacks callbacks) {
        // The record is looked up again at this point, after loadAtom, rather than taken from
        // launchAtom's earlier lookup, and is passed through Preconditions.checkNotNull before
        // use.
        return startLaunchUriActivity(
                Preconditions.checkNotNull(
                        (processRecordManager.getProcessRecordForPackage(packageName))),
                activity, ipcHandler, callbacks);
    }

    /**
     * Returns true once the start has been posted to ipcHandler, and false when the record is
     * closing or isLaunchAllowed() returns false. True does not mean the activity has already
     * started, because the posted runnable runs later.
     */
    private boolean startLaunchUriActivity(ProcessRecord processRecord, Activity activity,
            ActivityHandler ipcHandler,
            LaunchCallbacks callbacks) {
        Bitmap icon = null;

        // Returns before any PackageDataManager lookup, so a closing app gets no task fetched and
        // no activity started.
        if (processRecord.isClosing()) {
            return false;
        }

        // The same Uri is resolved to the app's real component, stored as the record's fallback,
        // and set as data on both intents.
        Uri launchUri = packageDataManager.getLaunchUri(processRecord.getUid());
        ComponentName componentName = Preconditions.checkNotNull(
                packageDataManager.resolveUri(processRecord.getUid(), launchUri));
        processRecord.ensureFallbackUri(launchUri);
        // baseIntent targets the app's real component and is never started directly. It travels as
        // the InstantAppIntent extra of the shadow intent built below.
        final Intent baseIntent = new Intent();

        baseIntent.setComponent(componentName);
        baseIntent.setData(launchUri);
        Class<? extends Activity> shadowActivity =
                processRecord.getShadowActivityForComponent(componentName);
        processRecord.notifyActivityIsStarting(componentName.getClassName(),
                shadowActivity.getName());
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        final PackageInfo packageInfo =
                packageDataManager.getPackageInfoForUid(processRecord.getUid());
        // Looked up by the package name from the uid's PackageInfo. A null result leaves both
        // title and icon unset, so both fall back below.
        AppTitleAndIcon appTitleAndIcon =
                packageDataManager.getAppTitleAndIcon(packageInfo.packageName);
        String overrideAppTitle = null;
        if (appTitleAndIcon != null) {
            overrideAppTitle = appTitleAndIcon.getTitle();
            icon = appTitleAndIcon.getIcon();
        }

        String appTitle;
        if (overrideAppTitle != null) {
            appTitle = overrideAppTitle;
        } else {
            // Fall back to the supervisor's own label.
            appTitle = context.getString(context.getApplicationInfo().labelRes);
        }

        if (icon == null) {
            // Fall back to the supervisor's own icon.
            icon = BitmapFactory.decodeResource(
                    context.getResources(), context.getApplicationInfo().icon);
        }
        // Only a non-null icon is badged. If decodeResource also yields null, the task description
        // has no icon.
        if (icon != null) {
            icon = UiUtils.createBadgedBitmap(context, icon);
        }
        final ActivityManager.TaskDescription td =
                new ActivityManager.TaskDescription(appTitle, icon);


        // Explicit intent for the shadow activity in the supervisor's own context. Its four extras
        // carry the app's package name, uid, real intent and launch Uri.
        final Intent intent = new Intent(context, shadowActivity);
        intent.setData(launchUri);

        intent.putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName",
                processRecord.getPackageName());
        intent.putExtra("com.google.android.instantapps.supervisor.InstantAppUid", processRecord.getUid());
        intent.putExtra("com.google.android.instantapps.supervisor.InstantAppIntent", baseIntent);
        intent.putExtra("com.google.android.instantapps.supervisor.LaunchUri", launchUri);

        {
            logger.d("Launching in new process");
            if (callbacks.isLaunchAllowed()) {
                // Fetches the AppTask that will host the app, passing the caller's activity, the
                // shadow intent, the task description and the icon.
                ActivityManager.AppTask appTask =
                        appTaskFetcher.getAppTask(am, processRecord.getPackageName(), activity,
                                intent, td, icon);
                // NEW_TASK is added only when AppTaskUtility judges the shadow intent to be that
                // task's base intent.
                if (appTaskUtility.isBaseIntent(appTask, intent)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Bundle options = callbacks.getAtomLaunchActivityOptions();
                // The start is posted to ipcHandler rather than made here, so this method returns,
                // and the task id is stored on the record, before the posted start has run. The
                // Trace section brackets only the startActivity call.
                ipcHandler.post(() -> {
                    Trace.beginSection("instantStartActivity");
                    appTask.startActivity(context, intent, options);
                    Trace.endSection();
                });
                // Remember which task hosts this app.
                processRecord.setPersistentTaskId(appTask.getTaskInfo().persistentId);
                return true;
            }
            // Launch not allowed: no task is fetched and nothing is posted, and the caller turns
            // this false into a failed future.
            return false;
        }
    }

    /**
     * True only if the G.enableInterpretedMode flag is on and the device runs API 21 (Lollipop) or
     * newer; on older devices the flag has no effect.
     */
    private static boolean useInterpretedModeForDexing() {
        return G.enableInterpretedMode.get() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
