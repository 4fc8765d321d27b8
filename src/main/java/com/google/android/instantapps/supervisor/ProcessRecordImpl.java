/*
 * Tracks one running instant app process: its stack of launched activities with their lifecycle
 * flags, whether a full app with the same package name is installed, and the order in which its
 * resources are shut down. Lifecycle callbacks arrive keyed by activity token, look up an
 * ActivityRecordImpl, adjust its flags and then refresh the running notification from whatever
 * record is on top of the stack. Launch and finish keep the token map and the stack in step, and
 * finishing reports to the GmsApiHelper once no record of that component remains. Most
 * state-changing methods lock the instance, and close marks the record as closing before running
 * the shutdown graph built in the constructor.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.OnceCloseable;
import com.google.android.instantapps.common.SafeCloseable;
import com.google.android.instantapps.common.ShutdownGraph;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.process.AutoCleanManager;
import com.google.android.instantapps.supervisor.process.ChildProcessConnectionCloseable;
import com.google.android.instantapps.supervisor.process.ProcessNotificationManager;
import com.google.android.instantapps.supervisor.process.ProcessServiceManager;
import com.google.android.instantapps.supervisor.process.common.ActivityRecord;
import com.google.android.instantapps.supervisor.process.common.ActivityTokenManager;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.shadow.ShadowActivity;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.instantapps.supervisor.shadow.ShadowService;
import com.google.android.instantapps.supervisor.ui.RunningNotification;
import com.google.android.instantapps.util.Preconditions;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Records the process state of a running Instant App.
 */
class ProcessRecordImpl implements ProcessRecord {
    /**
     * One launched activity: its mapped shadow class, token, component, launch URI and three
     * lifecycle flags. The perform methods call one another, so a resumed record is also started
     * and visible, and a stopped record is also paused.
     */
    public static class ActivityRecordImpl implements ActivityRecord {
        private final Class<? extends ShadowActivity> shadowClass;
        private final IBinder token;
        private final ComponentName componentName;
        /**
         * Both pending lists are kept by reference from the launch call and returned as-is by the
         * getters, so callers share the same list objects.
         */
        private final List pendingResults;
        private final List pendingNewIntents;
        private boolean started;
        /**
         * Not set in the constructor, so it starts false; unlike started, it can stay true after a
         * stop when the top is sleeping.
         */
        private boolean visible;
        private boolean resumed;
        private final Uri uri;
        private final ActivityTokenManager activityTokenManager;

        public ActivityRecordImpl(Class<? extends ShadowActivity> shadowClass, IBinder token,
                ComponentName componentName, List pendingResults, List pendingNewIntents,
                Uri uri, ActivityTokenManager activityTokenManager) {
            this.shadowClass = shadowClass;
            this.token = token;
            this.componentName = componentName;
            this.pendingResults = pendingResults;
            this.pendingNewIntents = pendingNewIntents;
            this.started = false;
            this.resumed = false;
            this.uri = uri;
            this.activityTokenManager = activityTokenManager;
        }

        @Override
        public ComponentName getComponentName() {
            return componentName;
        }

        Class<? extends ShadowActivity> getShadowClass() {
            return shadowClass;
        }

        @Override
        public boolean isStarted() {
            return started;
        }

        @Override
        public boolean isResumed() {
            return resumed;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public List getPendingResults() {
            return pendingResults;
        }

        @Override
        public List getPendingNewIntents() {
            return pendingNewIntents;
        }

        @Override
        public String toString() {
            // The token is printed as its identity hash in hex, which lets two records of the same
            // component be told apart in dump output.
            return String.format("ActivityRecord %s token=%x %s/%s", shadowClass.getSimpleName(),
                    System.identityHashCode(token),
                    componentName.getPackageName(), componentName.getShortClassName());
        }

        /**
         * Used when a window becomes visible or a sleeping activity wakes; it sets visibility
         * together with started.
         */
        synchronized void performStart() {
            started = true;
            visible = true;
        }

        /**
         * Going through performStart keeps the rule that resumed implies started and visible.
         */
        synchronized void performResume() {
            performStart();
            resumed = true;
        }

        synchronized void performPause() {
            resumed = false;
        }

        /**
         * Always pauses first. With topSleeping true, visible keeps its old value, which is what
         * notifySleeping later reads to decide whether to restart the record.
         */
        synchronized void performStop(boolean topSleeping) {
            performPause();
            started = false;
            if (!topSleeping) {
                visible = false;
            }
        }

        /**
         * Only asks the token manager to force-finish the token; this record stays in the process
         * stack and token map until setActivityFinished removes it.
         */
        @Override
        public void close() {
            activityTokenManager.forceFinishActivity(token);
        }
    }

    private static final Logger logger = new Logger("ProcessRecord");

    private final ChildProcessConnectionCloseable childProcessConnection;
    private final String packageName;
    private final GmsApiHelper gmsApiHelper;
    private final int uid;
    /**
     * Set by setIsolatedAppThread without taking the instance lock, so it is held in an atomic
     * reference and read by hasBound and getIsolatedAppThread.
     */
    private final AtomicReference<IsolatedAppThread> isolatedAppThread = new AtomicReference<>();
    /**
     * Ordered by launch; the last element is the current activity read by getCurrentActivity and
     * the running notification.
     */
    private final List<ActivityRecordImpl> activityStack = new ArrayList<>();
    /**
     * Indexes the same records as activityStack by token; launch and finish update both under the
     * instance lock.
     */
    private final Map<IBinder, ActivityRecordImpl> tokenToActivityRecord = new ArrayMap<>();
    private final RunningNotification runningNotification;
    private final ProcessNotificationManager notificationManager;
    /**
     * Passed unchanged with every timeline event this record logs.
     */
    private final byte[] dimension;
    /**
     * Base for timeline offsets, taken from the boot-relative clock so wall-clock changes do not
     * affect it.
     */
    private final long elapsedRealtimeCreation;
    private final ShadowActivityMapper shadowActivityMapper;
    private final ProcessServiceManager serviceManager;
    private final ClearcutCounters clearcutCounters;
    private final boolean isTestInstrumentation;
    private final AutoCleanManager autoCleanManager;
    private final ShutdownGraph processShutdownGraph;

    /**
     * Set in the constructor from a package lookup and flipped by the install and uninstall
     * notifications; it selects how the running notification is shown.
     */
    @VisibleForTesting
    boolean fullAppInstalled;

    /**
     * True from notifyActivityIsStarting until the next setActivityLaunched, so shouldUnbind stays
     * false while a launch is under way and the stack is still empty.
     */
    private boolean isActivityStarting;
    /**
     * Volatile because setProcessBound and hasBound run without the instance lock.
     */
    private volatile boolean isBound;
    /**
     * Volatile so threads calling isClosing without the lock see the flag that close sets.
     */
    private volatile boolean isClosing;
    /**
     * Set once by ensureFallbackUri and used by the notification when the top activity has no URI.
     */
    private Uri fallbackUri;

    public ProcessRecordImpl(
            final Context context,
            ShutdownGraph shutdownGraph,
            int uid,
            ChildProcessConnectionCloseable childProcessConnection,
            GpuHost gpuHost,
            String packageName,
            GmsApiHelper gmsApiHelper,
            ShadowActivityMapper shadowActivityMapper,
            ProcessServiceManager serviceManagerStack,
            RunningNotification.Factory runningNotificationFactory,
            NotificationManager systemNotificationManager,
            byte[] dimension,
            final ClearcutCounters clearcutCounters,
            boolean isTestInstrumentation) {
        // The connection is both returned to callers and closed by the shutdown graph, so a null
        // one is rejected up front.
        Preconditions.checkNotNull(childProcessConnection);

        this.shadowActivityMapper = shadowActivityMapper;
        this.packageName = packageName;
        this.gmsApiHelper = gmsApiHelper;
        this.uid = uid;
        this.childProcessConnection = childProcessConnection;
        this.notificationManager = new ProcessNotificationManager(systemNotificationManager, uid);
        this.dimension = dimension;
        // Creation time on the elapsed-since-boot clock; getElapsedRealtimeMillis subtracts it.
        this.elapsedRealtimeCreation = SystemClock.elapsedRealtime();
        this.serviceManager = serviceManagerStack;
        this.clearcutCounters = clearcutCounters;
        this.isTestInstrumentation = isTestInstrumentation;
        this.autoCleanManager = new AutoCleanManager();

        this.runningNotification = runningNotificationFactory.create(packageName);

        // Flags of 0 request no extra package details; only whether the lookup throws matters
        // here.
        PackageManager pm = context.getPackageManager();
        try {
            // A full app is installed iff we can get a PackageInfo for this package name.
            pm.getPackageInfo(packageName, 0);
            fullAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            fullAppInstalled = false;
        }

        // Process cleanup under the instance lock: asks every activity to force-finish, marks each
        // one fully stopped, then empties the stack.
        OnceCloseable processCleanup = new OnceCloseable() {
            @Override
            protected void doClose() {
                synchronized (ProcessRecordImpl.this) {
                    forceFinishAllActivities();

                    for (ActivityRecordImpl activity : activityStack) {
                        activity.performStop(false);
                    }

                    activityStack.clear();
                    // With the stack now empty, getCurrentActivity returns null, so this hides the
                    // running notification.
                    updateRunningNotification();
                }
            }
        };

        // Logs the removal timeline event and then asks the counters to flush asynchronously.
        OnceCloseable timelineClose = new OnceCloseable() {
            @Override
            protected void doClose() {
                logTimeLineEvent("IASupervisor.TimelineEvents.removeProcessRecord");
                clearcutCounters.logAllAsync();
            }
        };

        // As chained, the cleanup, service manager, notification manager and auto-clean manager
        // are listed first, then the child connection, then the GPU host, and last the timeline
        // logging together with the graph passed in by the caller.
        this.processShutdownGraph = ShutdownGraph.firstClose(processCleanup,
                serviceManager,
                notificationManager,
                autoCleanManager)
                .thenClose(this.childProcessConnection)
                .thenClose(gpuHost)
                .thenClose(timelineClose, shutdownGraph);
    }

    /**
     * Returns the child process connection.
     */
    @Override
    public IChildProcessConnection getChildProcessConnection() {
        return childProcessConnection;
    }

    /**
     * Returns true if the application has been bound since it's creation.
     */
    @Override
    public boolean hasBound() {
        // Both conditions are needed: a thread must have been set and setProcessBound must have
        // been called; either one alone gives false.
        return isolatedAppThread.get() != null && isBound;
    }

    /**
     * Marks the process as bound.
     */
    @Override
    public void setProcessBound() {
        this.isBound = true;
    }

    /**
     * Returns the IsolatedAppThread for the application. Fails if no thread has been set.
     */
    @Override
    public IsolatedAppThread getIsolatedAppThread() {
        // Throws through checkNotNull when no thread has been set yet.
        return Preconditions.checkNotNull(this.isolatedAppThread.get());
    }

    @Override
    public synchronized Class<? extends ShadowActivity> getShadowActivityForComponent(
            ComponentName componentName) {
        return shadowActivityMapper.getActivity(componentName);
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setPersistentTaskId(int persistentTaskId) {
        // The mapper receives the task id paired with this record's package name.
        shadowActivityMapper.setPersistentTaskId(persistentTaskId, getPackageName());
    }

    private long getElapsedRealtimeMillis() {
        // Milliseconds since this record was created; e.g. created at 10,000 and called at 12,500
        // it returns 2,500.
        return SystemClock.elapsedRealtime() - elapsedRealtimeCreation;
    }

    @Override
    public void setIsolatedAppThread(IsolatedAppThread isolatedAppThread) {
        this.isolatedAppThread.set(isolatedAppThread);
    }

    @Override
    public int getUid() {
        return uid;
    }

    void logTimeLineEvent(String event) {
        // Each event carries the process dimension and the millisecond offset from creation.
        clearcutCounters.logTimelineEvent(dimension, event, getElapsedRealtimeMillis());
    }

    @Override
    public synchronized ActivityRecordImpl getCurrentActivity() {
        // The top of the stack is the last element; an empty stack gives null.
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    @Override
    public synchronized ActivityRecordImpl getActivityForToken(IBinder activityToken) {
        return tokenToActivityRecord.get(activityToken);
    }

    @Override
    public synchronized void setActivityLaunched(IBinder token,
            ComponentName componentName, Uri uri, List pendingResults, List pendingNewIntents,
            ActivityTokenManager activityTokenManager) {
        // The shadow class is resolved when the activity is launched and stays fixed for the
        // record's lifetime.
        Class<? extends ShadowActivity> shadowClass = shadowActivityMapper.getActivity(componentName);
        ActivityRecordImpl activityRecordImpl = new ActivityRecordImpl(shadowClass, token,
                componentName, pendingResults, pendingNewIntents, uri, activityTokenManager);

        // The new record becomes the current activity, and clearing isActivityStarting lets
        // shouldUnbind depend on the stack again.
        tokenToActivityRecord.put(token, activityRecordImpl);
        activityStack.add(activityRecordImpl);
        isActivityStarting = false;
    }

    @Override
    public synchronized void setActivityFinished(IBinder token) {
        // The record is fully stopped, which clears resumed, started and visible, before it leaves
        // the stack.
        ActivityRecordImpl activityRecord = tokenToActivityRecord.remove(token);
        activityRecord.performStop(false);
        activityStack.remove(activityRecord);

        // Scans the remaining stack for another record of the same component; e.g. with two
        // instances of one component open, finishing the first finds the second and skips the
        // report.
        boolean isLastForComponentName = true;
        for (ActivityRecordImpl activityRecordImpl : this.activityStack) {
            if (activityRecordImpl.getComponentName().equals(activityRecord.getComponentName())) {
                isLastForComponentName = false;
                break;
            }
        }

        if (isLastForComponentName) {
            // Only the last finished instance of a component is reported; a failed status is
            // logged and nothing else changes.
            gmsApiHelper.instantAppActivityFinished(
                    packageName,
                    activityRecord.getComponentName().getClassName(),
                    activityRecord.getShadowClass().getName(),
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            if (!status.isSuccess()) {
                                logger
                                        .e("instantAppActivityFinished failed: %s", status);
                            }
                        }
                    });
        }

        // The top of the stack may have changed, so the notification is recomputed.
        updateRunningNotification();
    }

    @Override
    public synchronized void notifyLaunchActivity(IBinder token) {
        // Tokens with no record are ignored here and in every other notify method, including the
        // notification refresh.
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            // A launch is treated as a resume, which also marks the record started and visible.
            activityRecord.performResume();
            updateRunningNotification();
        }
    }

    @Override
    public synchronized void notifyResumeActivity(IBinder token) {
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            activityRecord.performResume();
            updateRunningNotification();
        }
    }

    @Override
    public synchronized void notifyRelaunchActivity(IBinder token) {
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            activityRecord.performResume();
            updateRunningNotification();
        }
    }

    @Override
    public synchronized void notifyPauseActivity(IBinder token) {
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            activityRecord.performPause();
            updateRunningNotification();
        }
    }

    @Override
    public synchronized void notifyStopActivity(IBinder token, boolean pauseStop) {
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            // With pauseStop true only resumed is cleared; otherwise the record is fully stopped,
            // visibility included, since pauseStop is false in that branch.
            if (pauseStop) {
                activityRecord.performPause();
            } else {
                activityRecord.performStop(pauseStop);
            }
            updateRunningNotification();
        }
    }

    @Override
    public synchronized void notifyWindowVisibility(IBinder token, boolean isVisible) {
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            // Becoming visible marks the record started and visible; becoming invisible fully
            // stops it, clearing all three flags.
            if (isVisible) {
                activityRecord.performStart();
            } else {
                activityRecord.performStop(false);
            }
            updateRunningNotification();
        }
    }

    @Override
    public synchronized void notifySleeping(IBinder token, boolean sleeping) {
        ActivityRecordImpl activityRecord = tokenToActivityRecord.get(token);
        if (activityRecord != null) {
            // Sleeping stops the record but keeps its visible flag; waking restarts it only if
            // that flag is still true, so a record already invisible before sleep stays stopped.
            if (sleeping) {
                activityRecord.performStop(true);
            } else if (activityRecord.isVisible()) {
                activityRecord.performStart();
            }
            updateRunningNotification();
        }
    }

    @Override
    public synchronized boolean isFullAppInstalled() {
        return fullAppInstalled;
    }

    /**
     * Switches the notification to the installed form at once if an activity is showing.
     */
    synchronized void notifyAppInstalled() {
        this.fullAppInstalled = true;
        updateRunningNotification();
    }

    /**
     * Switches the notification back to the not-installed form at once if an activity is showing.
     */
    synchronized void notifyAppUninstalled() {
        this.fullAppInstalled = false;
        updateRunningNotification();
    }

    /**
     * Each record's close goes through its token manager; the stack and token map are left as they
     * are here.
     */
    synchronized void forceFinishAllActivities() {
        for (ActivityRecordImpl activityRecord : activityStack) {
            activityRecord.close();
        }
    }

    @Override
    public synchronized void notifyActivityIsStarting(String shadowClassName, String componentName) {
        // The flag is set before calling the GmsApiHelper so that shouldUnbind returns false until
        // the launch is recorded; a failed status is only logged.
        this.isActivityStarting = true;
        gmsApiHelper.instantAppActivityStarted(
                packageName,
                shadowClassName,
                componentName,
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (!status.isSuccess()) {
                            logger
                                    .e("instantAppActivityStarted failed: %s", status);
                        }
                    }
                });
    }

    @Override
    public synchronized void ensureFallbackUri(Uri uri) {
        // The first call wins and later URIs are ignored; the result keeps only the scheme and
        // authority with a path of "/", dropping path, query and fragment.
        if (this.fallbackUri == null) {
            this.fallbackUri = new Uri.Builder()
                    .scheme(uri.getScheme())
                    .encodedAuthority(uri.getEncodedAuthority())
                    .encodedPath("/")
                    .build();
        }
    }

    @Override
    public synchronized boolean shouldUnbind() {
        // True only outside test instrumentation, with no activities on the stack and no launch
        // under way.
        return !isTestInstrumentation && activityStack.isEmpty() && !isActivityStarting;
    }

    @Override
    public synchronized Class<? extends ShadowService> registerService(
            IBinder token, ComponentName componentName) {
        // The service calls below are forwarded to the service manager under the instance lock.
        return serviceManager.registerService(token, componentName);
    }

    @Override
    public synchronized void registerServiceToken(IBinder serviceToken, ComponentName intent) {
        serviceManager.registerServiceToken(serviceToken, intent);
    }

    @Override
    public synchronized Class<? extends ShadowService> unregisterService(IBinder serviceToken) {
        return serviceManager.unregisterService(serviceToken);
    }

    @Override
    public void registerAutoClean(
            String method, int pid, Object binder, SafeCloseable cleanOperation) {
        // The auto-clean calls go straight to the auto-clean manager without the instance lock.
        autoCleanManager.registerAutoClean(method, pid, binder, cleanOperation);
    }

    @Override
    public boolean unregisterAutoClean(String method, int pid, Object binder) {
        return autoCleanManager.unregisterAutoClean(method, pid, binder);
    }

    @Override
    public synchronized Class<? extends ShadowService> getShadowServiceForComponent(
            ComponentName componentName) {
        return serviceManager.getShadowServiceForComponent(componentName);
    }

    @Override
    public synchronized ComponentName getComponentNameForShadowService(
            Class<? extends ShadowService> shadowClass) {
        return serviceManager.getComponentNameForShadowService(shadowClass);
    }

    /**
     * Dumps the current state of the process to the requested PrintWriter.
     */
    synchronized void dump(PrintWriter writer) {
        // Prints a header line, then one indented line per activity from the bottom of the stack
        // to the top.
        writer.printf("ProcessRecord %s uid=%d\n", packageName, uid);
        for (ActivityRecordImpl activity : activityStack) {
            writer.printf("  %s\n", activity);
        }
    }

    synchronized void updateRunningNotification() {
        ActivityRecordImpl current = getCurrentActivity();
        // Hidden when there is no activity or the top one is not started; a paused top stays
        // started, so the notification stays shown until it is stopped.
        if (current == null || !current.isStarted()) {
            runningNotification.hide();
            return;
        }
        Uri uri = current.getUri();
        if (uri == null) {
            // The fallback is null when ensureFallbackUri has not been called, in which case the
            // notification gets no URI.
            uri = fallbackUri;
        }
        runningNotification.show(fullAppInstalled, uri);
    }

    @Override
    public boolean isClosing() {
        return isClosing;
    }

    @Override
    public void close() {
        // The flag is set before the graph closes, so isClosing reads true for the whole shutdown.
        this.isClosing = true;
        processShutdownGraph.close();
    }
}
