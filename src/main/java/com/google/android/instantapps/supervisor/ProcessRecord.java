/*
 * Holds the supervisor's state for one running instant app process, identified by uid and package.
 * This includes the app thread reference, the ordered activity records and a token index, the
 * service, binding and notification helpers, and a ComponentResolver that several methods forward
 * to. Lifecycle callbacks find a record by token, change its flags and then call
 * updateNotification, which shows or hides the app notification depending on whether the top
 * activity is visible. Removing the last activity of a component is reported to GMS. Nearly all
 * methods lock on this object. close() marks the record closed and closes the CloseableGroup built
 * in the constructor.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.ipc.proxies.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppThread;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppConfig;
import unnamed.AppNotifier;
import unnamed.BindingHelper;
import unnamed.CameraDeviceUser;
import unnamed.CloseableGroup;
import unnamed.ComponentResolver;
import unnamed.HideNotificationTask;
import unnamed.LaunchEventLog;
import unnamed.LaunchMetrics;
import unnamed.NotificationHelper;
import unnamed.NotifierConfig;
import unnamed.ProcessConnectedHandler;
import unnamed.ProcessDisconnectedHandler;
import unnamed.ProcessInfo;
import unnamed.ReportActivityRemovedCall;
import unnamed.ReportActivityRemovedCallback;
import unnamed.ReportEventCall;
import unnamed.ReportEventCallback;
import unnamed.ServiceHelper;
import unnamed.ShowNotificationTask;

/**
 * Metadata about a running Instant App process.
 */
public class ProcessRecord implements CameraDeviceUser {
    /**
     * Starts empty and is not set in this class. getAppThread returns whatever has been stored
     * here, cast to IsolatedAppThread.
     */
    public final AtomicReference appThreadRef;
    public final String packageName;
    public final int uid;
    /**
     * Activity records in the order they were added; the last one is the top activity. addActivity
     * and removeActivity keep this list in step with recordsByToken.
     */
    public final List activityRecords;
    public final ProcessInfo processInfo;
    public final ServiceHelper serviceHelper;
    public final BindingHelper bindingHelper;
    public final NotificationHelper notificationHelper;
    public final ShadowActivityMapper activityMapper;
    /**
     * Volatile, so threads that read it without the lock still see close() take effect.
     */
    public volatile boolean closed;
    private GmsApiHelper gmsApiHelper;
    private ComponentResolver componentResolver;
    /**
     * Handed to the launch event log each time recordLaunchTime records a time.
     */
    private byte[] launchData;
    private LaunchMetrics launchTimer;
    /**
     * Elapsed realtime at construction; recordLaunchTime measures from this point.
     */
    private long startTime;
    private CloseableGroup lifecycle;
    private Map recordsByToken;
    /**
     * Set from a PackageManager lookup in the constructor and changed by markInstalled and
     * markUninstalled. It is passed to the show-notification task.
     */
    @VisibleForTesting
    private boolean installed;
    private AppNotifier notifier;
    /**
     * Set by notifyEvent and cleared by addActivity. While it is set, isIdle stays false even with
     * no activities.
     */
    private boolean hasPendingActivity;
    /**
     * Holds only the scheme and authority of the first launch Uri, with path "/". The notification
     * falls back to it when the top activity has no Uri of its own.
     */
    private Uri launchUri;

    public static final Logger LOGGER = new Logger("ProcessRecord");

    public ProcessRecord(Context context,
            CloseableGroup lifecycle, int uid,
            ProcessInfo processInfo,
            AppConfig appConfig,
            String packageName,
            GmsApiHelper gmsApiHelper,
            ShadowActivityMapper activityMapper,
            ComponentResolver componentResolver,
            NotifierConfig notifierConfig,
            NotificationManager notificationManager,
            byte[] launchData,
            LaunchMetrics launchTimer) {

        this.appThreadRef = new AtomicReference();
        this.activityRecords = new ArrayList();
        this.recordsByToken = new ArrayMap();
        zzzw.aa(processInfo);

        this.activityMapper = activityMapper;
        this.packageName = packageName;
        this.gmsApiHelper = gmsApiHelper;
        this.uid = uid;
        this.processInfo = processInfo;
        this.notificationHelper = new NotificationHelper(notificationManager, this.uid);
        this.launchData = launchData;
        this.startTime = SystemClock.elapsedRealtime();
        this.componentResolver = componentResolver;
        this.launchTimer = launchTimer;

        this.serviceHelper = new ServiceHelper();
        this.bindingHelper = new BindingHelper();

        this.notifier = new AppNotifier(
                notifierConfig.context,
                notifierConfig.settings,
                packageName,
                notifierConfig.handler);
        // getPackageInfo throws NameNotFoundException when no package with this name is installed
        // on the device, so the flag records whether it is.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        ProcessConnectedHandler connectedHandler = new ProcessConnectedHandler(this);
        ProcessDisconnectedHandler disconnectedHandler = new ProcessDisconnectedHandler(this, launchTimer);

        // The lifecycle argument is used only as the parent of the disconnected handler. The field
        // is then replaced by this new group, which close() closes along with all the helpers, the
        // process info and the app config.
        this.lifecycle =
                CloseableGroup
                        .of(connectedHandler, componentResolver, serviceHelper, bindingHelper,
                                notificationHelper)
                        .add(this.processInfo)
                        .add(appConfig)
                        .addWithParent(disconnectedHandler, lifecycle);
    }

    public final IsolatedAppThread getAppThread() {
        return zzzw.aa((IsolatedAppThread) appThreadRef.get());
    }

    public final synchronized Class getActivityClass(ComponentName componentName) {
        return activityMapper.getActivity(componentName);
    }

    /**
     * Times from construction to this call and, if LaunchMetrics is enabled, records the result
     * under the timer named by message. For example, construction at 1000 ms and a call at 1450 ms
     * records 450. The class lock keeps setting the shared event log's launch data and recording
     * the time together.
     */
    public final void recordLaunchTime(String message) {
        LaunchMetrics wrapper = this.launchTimer;
        byte[] data = this.launchData;
        long startupTime = SystemClock.elapsedRealtime() - startTime;
        if (LaunchMetrics.isEnabled()) {
            synchronized (LaunchMetrics.class) {
                ((LaunchEventLog) wrapper.eventLog.get()).setLaunchData(data);
                wrapper.timerFor(message).record(startupTime);
            }
        }
    }

    /**
     * Returns null when no activities are recorded; otherwise returns the one added most recently.
     */
    public final synchronized ProcessRecord$ActivityRecord getTopActivity() {
        if (activityRecords.isEmpty()) {
            return null;
        }
        return (ProcessRecord$ActivityRecord) activityRecords.get(activityRecords.size() - 1);
    }

    public final synchronized ProcessRecord$ActivityRecord getActivityRecord(IBinder token) {
        return (ProcessRecord$ActivityRecord) this.recordsByToken.get(token);
    }

    /**
     * Indexes the new activity both by token and at the end of the ordered list. Adding one clears
     * the pending flag that notifyEvent set.
     */
    public final synchronized void addActivity(IBinder token,  ComponentName componentName,
    Uri uri, List intents, List extras,
            ActivityManagerProxyHandler activityManagerProxyHandler) {
        Class activityClass = activityMapper.getActivity(componentName);
        ProcessRecord$ActivityRecord activityRecord =
                new ProcessRecord$ActivityRecord(activityClass, token, componentName, intents, extras, uri,
                        activityManagerProxyHandler);
        recordsByToken.put(token, activityRecord);
        activityRecords.add(activityRecord);
        hasPendingActivity = false;
    }

    /**
     * Expects a token that was added earlier; for an unknown token removed is null and the finish
     * call throws. After unlinking the record it checks the remaining records for the same
     * component and reports to GMS only if none is left. For example, with two records for one
     * component, only removing the second one reports.
     */
    public final synchronized void removeActivity(IBinder token) {
        ProcessRecord$ActivityRecord removed = (ProcessRecord$ActivityRecord) recordsByToken.remove(token);
        removed.finish(false);
        activityRecords.remove(removed);

        boolean lastInstance = true;
        Iterator iterator = this.activityRecords.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (((ProcessRecord$ActivityRecord) iterator.next()).component.equals(removed.component)) {
                    lastInstance = false;
                    break;
                }
            } else {
                break;
            }
        }

        if (lastInstance) {
            GmsApiHelper gmsApiClient = this.gmsApiHelper;
            String className = removed.component.getClassName();
            String activityGroupId = removed.activityClass.getName();
            ReportActivityRemovedCallback callbacks = new ReportActivityRemovedCallback();
            gmsApiClient.submit(new ReportActivityRemovedCall(gmsApiClient, callbacks, this.packageName, className,
                    activityGroupId, callbacks));
        }

        // Runs even when nothing is reported, because removing a record can change which activity
        // is on top.
        updateNotification();
    }

    /**
     * The created, started and resumed callbacks all call setPaused, leaving the record visible,
     * resumed and paused. Tokens without a record are ignored.
     */
    public final synchronized void onActivityCreated(IBinder activityToken) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(activityToken);
        if (activityRecord != null) {
            activityRecord.setPaused();
            updateNotification();
        }
    }

    public final synchronized void onActivityStarted(IBinder activityToken) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(activityToken);
        if (activityRecord != null) {
            activityRecord.setPaused();
            updateNotification();
        }
    }

    public final synchronized void onActivityResumed(IBinder activityToken) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(activityToken);
        if (activityRecord != null) {
            activityRecord.setPaused();
            updateNotification();
        }
    }

    /**
     * Only clears paused. visible and resumed stay until finish or removeActivity changes them.
     */
    public final synchronized void onActivityDestroyed(IBinder activityToken) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(activityToken);
        if (activityRecord != null) {
            activityRecord.clearPaused();
            updateNotification();
        }
    }

    /**
     * A value of true only clears paused. A value of false calls finish(false), which drops both
     * visible and resumed.
     */
    public final synchronized void setActivityVisible(IBinder token, boolean visible) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(token);
        if (activityRecord != null) {
            if (visible) {
                activityRecord.clearPaused();
            } else {
                activityRecord.finish(visible);
            }
            updateNotification();
        }
    }

    /**
     * A value of true calls setVisible, marking the record visible and resumed. A value of false
     * calls finish(false).
     */
    public final synchronized void setActivityFinishing(IBinder token, boolean finishing) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(token);
        if (activityRecord != null) {
            if (finishing) {
                activityRecord.setVisible();
            } else {
                activityRecord.finish(false);
            }
            updateNotification();
        }
    }

    /**
     * A value of true calls finish(true), which hides the record but keeps resumed. A value of
     * false restores visibility only if resumed survived, so a record already finished with
     * resumed cleared stays hidden.
     */
    public final synchronized void setActivityPaused(IBinder activityToken, boolean paused) {
        ProcessRecord$ActivityRecord activityRecord = (ProcessRecord$ActivityRecord) recordsByToken.get(activityToken);
        if (activityRecord != null) {
            if (paused) {
                activityRecord.finish(true);
            } else if (activityRecord.resumed) {
                activityRecord.setVisible();
            }
            updateNotification();
        }
    }

    public final synchronized boolean isInstalled() {
        return this.installed;
    }

    /**
     * A change of install state refreshes the notification, because the show task carries this
     * flag.
     */
    final synchronized void markInstalled() {
        this.installed = true;
        updateNotification();
    }

    final synchronized void markUninstalled() {
        this.installed = false;
        updateNotification();
    }

    /**
     * Force-finishes each activity through its proxy handler but leaves the records in place. They
     * leave the list only through removeActivity.
     */
    public final synchronized void closeActivities() {
        Iterator iterator = this.activityRecords.iterator();
        while (iterator.hasNext()) {
            ((ProcessRecord$ActivityRecord) iterator.next()).close();
        }
    }

    /**
     * Keeps the process from counting as idle until the next addActivity, and submits a
     * ReportEventCall to GMS.
     */
    public final synchronized void notifyEvent(String processName, String message) {
        this.hasPendingActivity = true;
        GmsApiHelper gmsApiHelper = this.gmsApiHelper;
        ReportEventCallback callback = new ReportEventCallback();
        gmsApiHelper.submit(new ReportEventCall(gmsApiHelper, callback, this.packageName, processName, message, callback));
    }

    /**
     * Only the first call has any effect. A Uri with scheme https, some authority, path /a/b and a
     * query is stored as scheme https, the same authority, path "/" and no query.
     */
    public final synchronized void setLaunchUri(Uri launchUri) {
        if (this.launchUri == null) {
            this.launchUri =
                    new Uri.Builder()
                            .scheme(launchUri.getScheme())
                            .encodedAuthority(launchUri.getEncodedAuthority())
                            .encodedPath("/")
                            .build();
        }
    }

    /**
     * True only with no activity records and no event pending from notifyEvent.
     */
    public final synchronized boolean isIdle() {
        return this.activityRecords.isEmpty() && !this.hasPendingActivity;
    }

    /**
     * This and the next four methods forward to this process's ComponentResolver while holding the
     * record's lock.
     */
    public final synchronized Class resolveActivityClass(IBinder token, ComponentName proxyComponent) {
        return componentResolver.resolveActivityClass(token, proxyComponent);
    }

    public final synchronized void bindComponent(IBinder appBinder, ComponentName proxyComponent) {
        componentResolver.bindComponent(appBinder, proxyComponent);
    }

    public final synchronized Class getClassForBinder(IBinder appBinder) {
        return componentResolver.getClassForBinder(appBinder);
    }

    public final synchronized Class getClassForComponent(ComponentName proxyComponent) {
        return componentResolver.getClassForComponent(proxyComponent);
    }

    public final synchronized ComponentName getComponentForClass(Class surrogateActivity) {
        return componentResolver.getComponentForClass(surrogateActivity);
    }

    final synchronized void dump(PrintWriter writer) {
        writer.printf("ProcessRecord %s uid=%d\n", new Object[] {this.packageName, this.uid});
        Iterator iterator = activityRecords.iterator();
        while (iterator.hasNext()) {
            writer.printf("  %s\n", new Object[] {(ProcessRecord$ActivityRecord) iterator.next()});
        }
    }

    /**
     * Only the top activity decides. If there is none, or it is not visible, the hide task is
     * posted. Otherwise the show task is posted with the installed flag and the activity's launch
     * Uri, falling back to the record's Uri, which may be null. Both tasks go to the notifier's
     * handler.
     */
    public final synchronized void updateNotification() {
        ProcessRecord$ActivityRecord activityRecord = getTopActivity();
        if (activityRecord == null || !activityRecord.visible) {
            AppNotifier notifier = this.notifier;
            notifier.handler.post(new HideNotificationTask(notifier));
        } else {
            Uri determinedUri = activityRecord.launchUri != null ? activityRecord.launchUri : launchUri;
            AppNotifier notifier = this.notifier;
            notifier.handler.post(new ShowNotificationTask(notifier, this.installed, determinedUri));
        }
    }

    /**
     * closed is set first, so it is already true while the group's members are being closed.
     */
    @Override
    public void close() {
        this.closed = true;
        lifecycle.close();
    }
}
