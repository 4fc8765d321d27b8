/*
 * Sits in the IApplicationThread transaction path. canHandle() claims the call only when its token
 * belongs to a known process record. handle() then reads the token and the optional override
 * configuration and works out which configuration bits change. It either builds a relaunch
 * transaction itself or rewinds the original parcel and forwards it. A weak map remembers each
 * token's last configuration between calls.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ActivityRecord;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ActivityRecordImpl;

/**
 * Takes activity configuration changes (token, optional override configuration) for activities of
 * instant app processes. The system sees only the shadow activity, so the supervisor decides as the
 * system would for the app's own activity: when the change touches a configuration the app's
 * activity does not declare in configChanges, the activity is relaunched (the relaunch transaction
 * of the lifecycle group); otherwise the change is forwarded to the isolated app thread.
 */
public class ActivityConfigurationChangedHandler extends TransactionHandler {
  private final ProcessRecordManager processRecordManager;
  private final PackageDataManager packageDataManager;
  private final ConfigurationState configurationState;
  private final int scheduleRelaunchActivityTransaction;
  /** The configuration each activity runs with, starting from the current one at its first change. */
  private final Map<IBinder, Configuration> configurationByToken = new WeakHashMap<>();

  public ActivityConfigurationChangedHandler(ProcessRecordManager processRecordManager,
      PackageDataManager packageDataManager, ConfigurationState configurationState,
      int scheduleRelaunchActivityTransaction) {
    this.processRecordManager = processRecordManager;
    this.packageDataManager = packageDataManager;
    this.configurationState = configurationState;
    this.scheduleRelaunchActivityTransaction = scheduleRelaunchActivityTransaction;
  }

  @Override
  protected String getLogTag() {
    return "ActivityConfigurationChangedHandler";
  }

  @Override
  protected boolean canHandle(int code, Parcel data, int flags) {
    // A mismatched interface token makes enforceInterface throw a SecurityException; a token
    // without a record returns false.
    data.enforceInterface("android.app.IApplicationThread");
    return processRecordManager.findRecordByBinder(data.readStrongBinder()) != null;
  }

  @Override
  protected boolean handle(int code, Parcel data, Parcel reply, int flags,
      FallbackBehavior fallbackBehavior) throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();
    // The override arrives as a non-zero presence int followed by the parcelled Configuration, the
    // same layout that relaunch() writes.
    Configuration overrideConfig =
        data.readInt() != 0 ? Configuration.CREATOR.createFromParcel(data) : null;
    // No null check here: a token without a record would throw. canHandle() returns false for such
    // tokens.
    ProcessRecord record = processRecordManager.findRecordByBinder(token);
    IsolatedAppThread appThread = record.getAppThread();
    // A dead app thread counts as handled (true), and nothing is forwarded.
    if (!appThread.pingBinder()) {
      getLogger().warn("Binder for Process{ uid: %s, packageName: %s } is dead.", record.getPid(),
          record.getProcessName());
      return true;
    }
    ActivityRecord activity = record.findActivity(token);
    Configuration global = configurationState.getConfiguration();
    // Without a global configuration, changes stays 0 and the relaunch test below also fails, so
    // the call is forwarded.
    int changes = 0;
    if (global != null) {
      // Copied so updateFrom() does not change the shared global configuration.
      Configuration effective = new Configuration(global);
      if (overrideConfig != null) {
        effective.updateFrom(overrideConfig);
      }
      Configuration previous;
      // WeakHashMap is not synchronized, so every access goes through its lock. Entries vanish
      // once nothing else references the token binder.
      synchronized (configurationByToken) {
        previous = configurationByToken.put(token, effective);
      }
      // A token's first change is compared with the global configuration; later changes are
      // compared with what the previous call stored. If only orientation differs, changes equals
      // CONFIG_ORIENTATION.
      changes = (previous != null ? previous : global).diff(effective);
    }
    // Any record that is not an ActivityRecordImpl, or no record at all, leaves info null, and the
    // change is then always forwarded.
    ActivityInfo info = activity instanceof ActivityRecordImpl
        ? PackageDataManager.getActivityInfo(
            packageDataManager.getPackageInfoForUid(record.getPid()),
            ((ActivityRecordImpl) activity).componentName)
        : null;
    // Example: if changes is CONFIG_ORIENTATION | CONFIG_SCREEN_SIZE and configChanges is
    // CONFIG_ORIENTATION, the screen-size bit survives the mask and the activity is relaunched. If
    // configChanges covered both bits, the result would be 0 and the change would be forwarded.
    if (info != null && global != null && (changes & ~info.configChanges) != 0) {
      // activity is non-null here because info is only set for an ActivityRecordImpl.
      return relaunch(token, changes, !activity.isResumed(), global, overrideConfig, appThread);
    }
    // The reads above advanced the parcel. Rewinding lets the app thread read it from the
    // interface token, as the caller sent it.
    data.setDataPosition(0);
    return appThread.transact(code, data, reply, flags);
  }

  /** scheduleRelaunchActivity: no pending results or new intents, the window not preserved. */
  private boolean relaunch(IBinder token, int changes, boolean notResumed, Configuration config,
      Configuration overrideConfig, IsolatedAppThread appThread) throws RemoteException {
    // Recycled in the finally block even when transact throws.
    Parcel parcel = Parcel.obtain();
    try {
      // The write order is the layout the app thread expects for this transaction; reordering
      // shifts every field that follows.
      parcel.writeInterfaceToken("android.app.IApplicationThread");
      parcel.writeStrongBinder(token);
      parcel.writeTypedList(null);
      parcel.writeTypedList(null);
      parcel.writeInt(changes);
      parcel.writeInt(notResumed ? 1 : 0);
      // This is the global configuration, not the merged one; the override travels separately
      // below.
      config.writeToParcel(parcel, 0);
      if (overrideConfig != null) {
        parcel.writeInt(1);
        overrideConfig.writeToParcel(parcel, 0);
      } else {
        parcel.writeInt(0);
      }
      parcel.writeInt(0);
      // One-way with a null reply, so transact returns without waiting for the app thread; its
      // result becomes handle()'s result.
      return appThread.transact(
          scheduleRelaunchActivityTransaction, parcel, null, IBinder.FLAG_ONEWAY);
    } finally {
      parcel.recycle();
    }
  }
}
