/*
 * Keeps the registry of running instant app processes. Records are created and indexed by uid.
 * putRecord feeds an extra token-to-record map, and a token-to-service-class map is used to stop
 * services. createRecord builds each ProcessRecord with a new ComponentResolver and registers a
 * ReleaseServiceClassCallback and a RemoveRecordCallback to run when the supplied group closes.
 * The count listener hears the number of uid entries whenever that number changes. Every method
 * locks on the manager, and the lookups by package or by activity scan every record.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.util.Pools;
import android.util.SparseArray;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;

import dagger.Lazy;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.CloseableGroup;
import unnamed.ComponentResolver;
import unnamed.Inject;
import unnamed.IsolatedServicePoolLazy;
import unnamed.LaunchMetrics;
import unnamed.NotifierConfig;
import unnamed.ProcessCountListener;
import unnamed.ProcessCountReporter;
import unnamed.ProcessInfo;
import unnamed.ReleaseServiceClassCallback;
import unnamed.RemoveRecordCallback;

/**
 * Maintains records of running instant app processes.
 */
@UsedByReflection
public class ProcessRecordManager {

    private Context context;
    private GmsApiHelper gmsApiHelper;
    private Lazy serviceControllerLazy;
    private Lazy activityMapperLazy;
    private NotifierConfig launchConfig;
    private NotificationManager notificationManager;
    private LaunchMetrics globalState;
    private ProcessCountListener recordCounter;

    /**
     * The primary index; its size is the process count reported to recordCounter.
     */
    private SparseArray recordsByUid;
    /**
     * Filled only by putRecord. Several tokens may point to the same record.
     */
    private Map recordsByToken;
    private Map serviceClasses;
    /**
     * Created from shadowClassUtility in the constructor; acquireClass draws classes from it under
     * the manager's lock.
     */
    public final Pools.Pool classPool;

    @Inject
    public ProcessRecordManager(Context context,
                                GmsApiHelper gmsApiHelper,
                                ShadowClassUtility shadowClassUtility,
                                NotifierConfig launchConfig,
                                Lazy activityMapperLazy,
                                NotificationManager notificationManager,
                                LaunchMetrics globalState,
                                ProcessCountReporter recordCounter) {
        this.recordsByUid = new SparseArray();
        this.recordsByToken = new HashMap();
        this.serviceClasses = new HashMap();

        this.context = context;
        this.gmsApiHelper = gmsApiHelper;
        this.classPool = shadowClassUtility.createIsolatedServicePool(context);
        this.launchConfig = launchConfig;
        this.notificationManager = notificationManager;
        this.activityMapperLazy = activityMapperLazy;
        this.globalState = globalState;
        this.recordCounter = recordCounter;

        // Its get() result is cast to Pools.Pool and handed to each new ComponentResolver in
        // createRecord.
        this.serviceControllerLazy = new IsolatedServicePoolLazy(shadowClassUtility, context);
    }

    public final synchronized Class acquireClass() {
        return (Class) this.classPool.acquire();
    }

    /**
     * Drops every token entry whose value is this exact record, compared by identity, then the uid
     * entry, and then reports the new count. Entries in serviceClasses are left alone.
     */
    public final synchronized void removeRecord(ProcessRecord record) {
        Iterator entryIterator = this.recordsByToken.entrySet().iterator();
        while (entryIterator.hasNext()) {
            if (((Map.Entry) entryIterator.next()).getValue() == record) {
                entryIterator.remove();
            }
        }
        this.recordsByUid.remove(record.uid);
        this.recordCounter.onProcessCountChanged(this.recordsByUid.size());
    }

    public final synchronized void putRecord(IBinder iBinder, ProcessRecord processRecord) {
        zzzw.aa(iBinder);
        zzzw.aa(processRecord);
        this.recordsByToken.put(iBinder, processRecord);
    }

    /**
     * Returns null for an unknown token. The record stays in the uid index.
     */
    public final synchronized ProcessRecord removeRecordByToken(IBinder token) {
        zzzw.aa(token);
        return (ProcessRecord) this.recordsByToken.remove(token);
    }

    public final synchronized void registerServiceClass(IBinder token, Class serviceClass) {
        this.serviceClasses.put(token, serviceClass);
    }

    public final synchronized void unregisterServiceClass(IBinder token) {
        this.serviceClasses.remove(token);
    }

    public final synchronized boolean hasServiceClass(IBinder token) {
        return this.serviceClasses.containsKey(token);
    }

    /**
     * Does nothing for a token with no registered class. Otherwise it asks the system to stop that
     * service class through this context. The token mapping stays in place either way.
     */
    public final synchronized void stopServiceForToken(IBinder token) {
        Class serviceClass = (Class) this.serviceClasses.get(token);
        if (serviceClass != null) {
            this.context.stopService(new Intent(this.context, serviceClass));
        }
    }

    public final synchronized ProcessRecord getRecordByToken(IBinder iBinder) {
        zzzw.aa(iBinder);
        return (ProcessRecord) this.recordsByToken.get(iBinder);
    }

    /**
     * Builds a new set on each call, so callers can iterate it after the lock is released.
     */
    public final synchronized Set getAllRecords() {
        HashSet hashSet;
        hashSet = new HashSet(this.recordsByUid.size());
        for (int i = 0; i < this.recordsByUid.size(); i++) {
            hashSet.add((ProcessRecord) this.recordsByUid.valueAt(i));
        }
        return hashSet;
    }

    public final synchronized boolean isEmpty() {
        return this.recordsByUid.size() == 0;
    }

    /**
     * zzzw.d is given the condition that this uid has no record yet, with the message "Duplicate
     * uid". The release callback is registered before the record is built, and the remove callback
     * after the record is indexed; both are tied to gmsApiFacade, which also becomes the record's
     * parent lifecycle.
     */
    public final synchronized ProcessRecord createRecord(CloseableGroup gmsApiFacade, int uid,
            ProcessInfo processInfo, Class processClass, String packageName,
            AppConfig appConfig, ServiceController serviceController,
            byte[] launchData) {
        zzzw.aa(gmsApiFacade);
        zzzw.aa(processInfo);
        zzzw.d(this.recordsByUid.get(uid) == null, "Duplicate uid");

        gmsApiFacade.onClose(new ReleaseServiceClassCallback(this, processClass));

        ComponentResolver componentResolver =
                new ComponentResolver((Pools.Pool) this.serviceControllerLazy.get(), packageName, uid, serviceController);
        ProcessRecord processRecord =
                new ProcessRecord(
                        this.context,
                        gmsApiFacade,
                        uid,
                        processInfo,
                        appConfig,
                        packageName,
                        this.gmsApiHelper,
                        (ShadowActivityMapper) activityMapperLazy.get(),
                        componentResolver,
                        this.launchConfig,
                        notificationManager,
                        launchData,
                        globalState);
        // The count is reported after insertion; going from 2 records to 3 reports 3.
        this.recordsByUid.put(uid, processRecord);
        this.recordCounter.onProcessCountChanged(this.recordsByUid.size());
        gmsApiFacade.onClose(new RemoveRecordCallback(this, processRecord));

        return processRecord;
    }

    /**
     * SparseArray keeps its keys sorted, so this returns the matching record with the lowest uid,
     * or null when none matches.
     */
    public final synchronized ProcessRecord getRecordByPackage(String packageName) {
        zzzw.aa(packageName);
        ProcessRecord processRecord;
        for (int i = 0; i < this.recordsByUid.size(); i++) {
            processRecord = (ProcessRecord) this.recordsByUid.valueAt(i);
            if (processRecord.packageName.equals(packageName)) {
                return processRecord;
            }
        }
        processRecord = null;
        return processRecord;
    }

    /**
     * A record matches when its resolver maps the class to a component. The first match in uid
     * order wins, and null is returned when none matches.
     */
    public final synchronized ProcessRecord getRecordByActivity(Class activityClass) {
        ProcessRecord processRecord;
        for (int i = 0; i < this.recordsByUid.size(); i++) {
            processRecord = (ProcessRecord) this.recordsByUid.valueAt(i);
            if (processRecord.getComponentForClass(activityClass) != null) {
                return processRecord;
            }
        }
        processRecord = null;
        return processRecord;
    }

    /**
     * Returns null when no record exists for the uid.
     */
    public final synchronized ProcessRecord getRecordByUid(int uid) {
        return (ProcessRecord) this.recordsByUid.get(uid);
    }

    /**
     * Prints each record in uid order, with a blank line after each one.
     */
    final synchronized void dump(PrintWriter writer) {
        for (int i = 0; i < this.recordsByUid.size(); i++) {
            ((ProcessRecord) this.recordsByUid.valueAt(i)).dump(writer);
            writer.println();
        }
    }
}
