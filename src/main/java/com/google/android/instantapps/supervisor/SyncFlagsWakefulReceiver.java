/*
 * Handles the first flag-sync broadcast by starting ExperimentUpdateService under a wake lock and
 * then disabling this receiver; any other action only sets the logging stage. The wake lock is
 * stored in the shared activeWakeLocks map under an id carried by the service intent.
 */
package com.google.android.instantapps.supervisor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import unnamed.ComponentProvider;
import unnamed.ComponentHolder;
import unnamed.ServiceInitializer;
import unnamed.WakefulReceiver;
import unnamed.Injected;

public class SyncFlagsWakefulReceiver extends WakefulReceiver {
	@Injected
	LoggingContext loggingContext;
	private static final Logger logger = new Logger("SyncFlagsWakefulReceiver");

	@Override
	public final void onReceive(Context context, Intent intent) {
		ServiceInitializer.initialize(context);
		Object obj = ComponentHolder.getComponent(context);
		ComponentProvider localComponentProvider = (ComponentProvider) obj;
		this.loggingContext = localComponentProvider.loggingContext();
		this.loggingContext.setStage(3108);
		if ("com.google.android.instantapps.experiments.FIRST_SYNC".equals(intent.getAction()))
		{
			Intent localIntent = new Intent(context, ExperimentUpdateService.class);
			localIntent.setAction("com.google.android.instantapps.experiments.FIRST_SYNC");
			// Start the service while holding a timed wake lock registered under a fresh id.
			synchronized (WakefulReceiver.activeWakeLocks) {
				int wakeLockId = WakefulReceiver.nextId;
				WakefulReceiver.nextId++;
				// Keeps ids positive: when nextId overflows past Integer.MAX_VALUE it becomes
				// negative and is reset to 1.
				if (WakefulReceiver.nextId <= 0) {
					WakefulReceiver.nextId = 1;
				}
				localIntent.putExtra("androidx.contentpager.content.wakelockid", wakeLockId);
				localIntent.putExtra("android.support.content.wakelockid", wakeLockId);
				ComponentName serviceName = context.startService(localIntent);
				// A null component means no service was started, so no wake lock is taken and
				// nothing is stored.
				if (serviceName != null) {
					// Level 1 is PowerManager.PARTIAL_WAKE_LOCK.
					PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService("power"))
							.newWakeLock(1, "androidx.core:wake:" + serviceName.flattenToShortString());
					// Not reference counted, so one release frees it; acquire(60000L) also
					// releases it by itself after 60 seconds.
					wakeLock.setReferenceCounted(false);
					wakeLock.acquire(60000L);
					WakefulReceiver.activeWakeLocks.put(wakeLockId, wakeLock);
				}
			}
			// State 2 disables this receiver and flag 1 avoids killing the app, so later
			// FIRST_SYNC broadcasts no longer reach it.
			context.getPackageManager().setComponentEnabledSetting(
				new ComponentName(context, SyncFlagsWakefulReceiver.class), 2, 1);
		}
	}
}
