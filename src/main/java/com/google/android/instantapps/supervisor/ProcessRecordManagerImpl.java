/*
 * Keeps the registry of child process records for the supervisor, keyed mainly by uid, with two
 * side maps from binders to records and to service names. createProcessRecord runs the low-memory
 * policy, builds a ProcessRecord2 with its own shadow service registry, stores it and registers
 * closers on the caller's reaper; removeRecord(ProcessRecord) undoes both the uid and the binder
 * entries. Every uid insert or removal reports the new record count to the process count listener.
 * All public methods synchronize on this instance, so the three maps are only touched under that
 * monitor.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.util.Pools;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility;
import com.google.android.instantapps.supervisor.memory.LowMemoryProcessManager;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;
import com.google.android.instantapps.supervisor.shadow.ShadowComponentMapper;

import dagger.Lazy;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.CloseableGroup;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import unnamed.ProcessRecord2;
import unnamed.ProcessClassCloser;
import unnamed.ProcessRecordCloser;
import unnamed.ConnectionController;
import unnamed.ChildConnectionWrapper;
import unnamed.ExecutorListenerDispatcher;
import unnamed.ShadowServiceRegistry;
import unnamed.ProcessCountListener;
import unnamed.InstantAppsComponents;
import unnamed.Checks;
import unnamed.Injected;

public class ProcessRecordManagerImpl implements ProcessRecordManager {
	private final Context context;
	private final GmsApiHelper gmsApiHelper;
	Logger logger = new Logger("ProcessRecordManagerImpl");
	private final InstantAppsComponents components;
	private final NotificationManager notificationManager;
	private final Lazy shadowActivityMapperLazy;
	/**
	 * Built once in the constructor; acquireServiceClass draws its classes from this pool.
	 */
	public final Pools.Pool isolatedServicePool;
	private final ClearcutCounters processConfig;
	private final Pools.Pool shadowServicePool;
	private final Pools.Pool jobSchedulerShadowServicePool;
	/**
	 * Primary registry from uid to ProcessRecord2; its size is the count passed to
	 * processCountListener, and its ascending key order decides which record a linear lookup finds
	 * first.
	 */
	private final SparseArray recordsByUid;
	/**
	 * Binder-to-record entries added by putRecord; getRecordByBinder consumes an entry,
	 * findRecordByBinder only reads it, and removeRecord(ProcessRecord) drops every entry that
	 * points at the removed record.
	 */
	private final Map recordsByBinder;
	/**
	 * Binder-to-service-name entries from putName, read by removeRecord(IBinder) to stop that
	 * service and dropped only by unregisterBinder.
	 */
	private final Map serviceNamesByBinder;
	private final ProcessCountListener processCountListener;
	private final LowMemoryProcessManager lowMemoryManager;

	@Injected
	public ProcessRecordManagerImpl(Context applicationContext, GmsApiHelper gmsApiHelper, ShadowClassUtility shadowComponents, IsolatedClassUtility isolatedComponents, InstantAppsComponents resources, Lazy shadowActivityMapperLazy, NotificationManager notificationManager, ClearcutCounters processConfig, ExecutorListenerDispatcher processCountListener, LowMemoryProcessManager lowMemoryManager) {
		recordsByUid = new SparseArray();
		recordsByBinder = new HashMap();
		serviceNamesByBinder = new HashMap();
		context = applicationContext;
		this.gmsApiHelper = gmsApiHelper;
		components = resources;
		this.notificationManager = notificationManager;
		this.shadowActivityMapperLazy = shadowActivityMapperLazy;
		this.processConfig = processConfig;
		this.processCountListener = processCountListener;
		this.lowMemoryManager = lowMemoryManager;
		// Each pool is created here once and then shared by every record; the two shadow pools
		// back a new ShadowComponentMapper pair inside each createProcessRecord call.
		isolatedServicePool = isolatedComponents.createIsolatedServicePool();
		shadowServicePool = shadowComponents.createShadowServicePool();
		jobSchedulerShadowServicePool = shadowComponents.createJobSchedulerShadowServicePool();
	}

	public final synchronized ProcessRecord2 createProcessRecord(CloseableGroup closeableReaper, int uid, ChildConnectionWrapper childConnectionWrapper, Class serviceClass, String packageName, ConnectionController connectionController, ServiceController serviceController, LoggingContext loggingContext, byte[] fingerprint) {
		// A uid may hold only one live record, so a second call with the same uid fails this
		// argument check before anything else runs.
		boolean uidIsFree = recordsByUid.get(uid) == null;
		Checks.checkArgument(uidIsFree, "Duplicate uid");
		try {
			// The low-memory policy runs before the new record is added and receives this manager;
			// an IOException or RemoteException from it is only logged, and creation goes on.
			lowMemoryManager.executePolicy(this);
		} catch (IOException | RemoteException ex) {
			logger.logException(ex, "Exception when executing low memory management policy.");
		}
		// The class closer is registered before the record exists and the record closer after it
		// is stored, so both sit on the same reaper that the record itself receives.
		closeableReaper.add(new ProcessClassCloser(this, serviceClass));
		ShadowServiceRegistry shadowServices = new ShadowServiceRegistry(new ShadowComponentMapper(shadowServicePool), new ShadowComponentMapper(jobSchedulerShadowServicePool), packageName, serviceController);
		ProcessRecord2 computingProcessRecord = new ProcessRecord2(context, closeableReaper, uid, childConnectionWrapper, connectionController, packageName, gmsApiHelper, (ShadowActivityMapper) shadowActivityMapperLazy.get(), shadowServices, components, notificationManager, loggingContext, fingerprint, processConfig);
		recordsByUid.put(uid, computingProcessRecord);
		// Reported after the put, so the listener's count includes the new record: two existing
		// records give 3.
		processCountListener.onRefCountChanged(recordsByUid.size());
		closeableReaper.add(new ProcessRecordCloser(this, computingProcessRecord));
		return computingProcessRecord;
	}

	@Override
	public final synchronized ProcessRecord2 getRecordByName(String packageName) {
		// getClass() serves as a null check, so a null name throws NullPointerException instead of
		// scanning.
		packageName.getClass();
		// Linear scan in ascending uid order; if two records share a package name, the one with
		// the lower uid is returned, and no match gives null.
		for (int index = 0; index < recordsByUid.size(); index++) {
			ProcessRecord2 record = (ProcessRecord2) recordsByUid.valueAt(index);
			if (record.packageName.equals(packageName)) {
				return record;
			}
		}
		return null;
	}

	/**
	 * Takes a class from the isolated pool; Pools.Pool.acquire returns null when the pool is
	 * empty.
	 */
	public final synchronized Class acquireServiceClass() {
		return (Class) isolatedServicePool.acquire();
	}

	@Override
	public final synchronized ProcessRecord getRecordByPid(int uid) {
		return (ProcessRecord) recordsByUid.get(uid);
	}

	@Override
	public final synchronized ProcessRecord getRecordByBinder(IBinder binder) {
		// Removes the binder entry while returning it, so a second call for the same binder
		// returns null; findRecordByBinder is the read-only variant.
		binder.getClass();
		return (ProcessRecord) recordsByBinder.remove(binder);
	}

	@Override
	public final synchronized ProcessRecord findRecordByBinder(IBinder binder) {
		binder.getClass();
		return (ProcessRecord) recordsByBinder.get(binder);
	}

	@Override
	public final synchronized ProcessRecord findRecordByName(String serviceName) {
		// Returns the first record, in ascending uid order, whose resolveComponent gives a
		// non-null result for the name, or null when none does.
		for (int index = 0; index < recordsByUid.size(); index++) {
			ProcessRecord record = (ProcessRecord) recordsByUid.valueAt(index);
			if (record.resolveComponent(serviceName) != null) {
				return record;
			}
		}
		return null;
	}

	@Override
	public final synchronized Set getAllRecords() {
		// Copies the values into a new set, so callers can iterate it while records are added or
		// removed here.
		HashSet records = new HashSet(recordsByUid.size());
		for (int i = 0; i < recordsByUid.size(); i++) {
			records.add((ProcessRecord) recordsByUid.valueAt(i));
		}
		return records;
	}

	public final synchronized void shutdownAll() {
		// Cancels all of this app's notifications first, then calls postUpdate on each record in
		// uid order.
		notificationManager.cancelAll();
		for (int index = 0; index < recordsByUid.size(); index++) {
			((ProcessRecord2) recordsByUid.valueAt(index)).postUpdate();
		}
	}

	public final synchronized boolean isEmpty() {
		return recordsByUid.size() == 0;
	}

	final synchronized void dump(PrintWriter writer) {
		// Each record's dump is followed by a blank line.
		for (int index = 0; index < recordsByUid.size(); index++) {
			((ProcessRecord2) recordsByUid.valueAt(index)).dump(writer);
			writer.println();
		}
	}

	@Override
	public final synchronized void putRecord(IBinder binder, ProcessRecord record) {
		binder.getClass();
		recordsByBinder.put(binder, record);
	}

	/**
	 * Clears every binder entry whose value is this exact record instance, then removes its uid
	 * entry and reports the reduced count; the record must be a ProcessRecord2, since its uid is
	 * read through that cast.
	 */
	public final synchronized void removeRecord(ProcessRecord record) {
		Iterator iterator = recordsByBinder.entrySet().iterator();
		do {
			if (!iterator.hasNext()) break;
			Map.Entry entry = (Map.Entry) iterator.next();
			if (entry.getValue() == record) iterator.remove();
		} while (true);
		recordsByUid.remove(((ProcessRecord2) record).uid);
		processCountListener.onRefCountChanged(recordsByUid.size());
	}

	@Override
	public final synchronized void putName(IBinder binder, String serviceName) {
		serviceNamesByBinder.put(binder, serviceName);
	}

	@Override
	public final synchronized void unregisterBinder(IBinder binder) {
		serviceNamesByBinder.remove(binder);
	}

	@Override
	public final synchronized boolean containsBinder(IBinder binder) {
		// Checks only the service name map, not recordsByBinder.
		return serviceNamesByBinder.containsKey(binder);
	}

	@Override
	public final synchronized void removeRecord(IBinder binder) {
		// Stops the service registered for this binder by putName, addressed by that name in this
		// app's package; nothing happens without a name, and neither map is changed here.
		String serviceName = (String) serviceNamesByBinder.get(binder);
		if (serviceName != null) {
			Intent stopServiceIntent = new Intent();
			stopServiceIntent.setComponent(new ComponentName(context.getPackageName(), serviceName));
			context.stopService(stopServiceIntent);
		}
	}
}
