/*
 * Relays service-start argument calls on the application thread to the isolated instant app
 * process that owns the service token. Both canHandle and handle read the interface token and
 * binder first. canHandle accepts only tokens the process record manager already knows. handle
 * then reads the start fields, swaps the wrapper intent for the instant app intent stored in its
 * extras, and writes a new parcel that carries the inner intent. When the record is missing, its
 * thread is dead or the intent is rejected, the call is consumed by returning true and the process
 * is not reached.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.ReflectionException;

public class ServiceArgsHandler extends TransactionHandler {
  /**
   * The receiver passed to the reflective IActivityManager call in sendServiceDoneExecutingStart.
   */
  private final Object iActivityManagerStub;
  private final ProcessRecordManager processRecordManager;
  /**
   * Parses an Intent directly from the raw transaction parcel, at its current position.
   */
  private final Parcelable.Creator<Intent> intentCreator;
  private final ReflectionUtils reflectionUtils;

  public ServiceArgsHandler(Parcelable.Creator<Intent> intentCreator,
      ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils,
      Object iActivityManagerStub) {
    this.intentCreator = intentCreator;
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
    this.iActivityManagerStub = iActivityManagerStub;
  }

  @Override
  protected String getLogTag() {
    return "ServiceArgsHandler";
  }

  @Override
  protected boolean canHandle(int i, Parcel data, int flags) {
    // handle performs these same two reads again, so both methods depend on the parcel starting
    // with the interface token and then the binder.
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();
    return processRecordManager.containsBinder(token);
  }

  @Override
  protected boolean handle(
      int i, Parcel data, Parcel reply, int flags, FallbackBehavior fallbackBehavior)
      throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();
    ProcessRecord instantAppRecord = processRecordManager.findRecordByBinder(token);
    // Returning true marks the transaction as handled, so an unknown token is dropped rather than
    // passed to the fallback.
    if (instantAppRecord == null) {
      getLogger().warn("Cannot find process record for token %s.", token.toString());
      processRecordManager.removeRecord(token);
      return true;
    }
    IsolatedAppThread appThread = instantAppRecord.getAppThread();
    if (!appThread.pingBinder()) {
      getLogger().warn("Binder for Process{ uid: %s, packageName: %s } is dead. Not delivering " +
          "transaction.", instantAppRecord.getPid(),
          instantAppRecord.getProcessName());
      processRecordManager.removeRecord(token);
      return true;
    }

    // The fields are read in their parcel order: replaced-intent boolean as an int, start id,
    // task-removed value, then a presence flag for the intent. The rewritten parcel writes them
    // back in this same order.
    boolean hasReplacedIntent = data.readInt() != 0;
    int startId = data.readInt();
    int taskRemoved = data.readInt();
    int flag = data.readInt();
    Intent incomingIntent = flag != 0 ? intentCreator.createFromParcel(data)
        : null;
    if (incomingIntent != null) {
      // An intent without all three instant app extras is not forwarded. For a replaced intent the
      // activity manager is told the start is finished; otherwise the token's record is removed.
      if (!SupervisorApplicationThread.isInstantAppIntent(incomingIntent)) {
        if (hasReplacedIntent) {
          getLogger();
          incomingIntent.toString();
          sendServiceDoneExecutingStart(token, startId, taskRemoved);
        } else {
          getLogger().warn("Invalid intent targeting an instant app service: %s",
              incomingIntent.toString());
          processRecordManager.removeRecord(token);
        }
        return true;
      }
      // For a replaced intent, the package name extra must equal the record's process name, or the
      // call is consumed without forwarding.
      if (hasReplacedIntent && !incomingIntent.getStringExtra(
          "com.google.android.instantapps.supervisor.InstantAppPackageName")
          .equals(instantAppRecord.getProcessName())) {
        return true;
      }
      // From here on the inner intent replaces the wrapper, and that inner intent is what the
      // instant app process sees.
      incomingIntent = incomingIntent.getParcelableExtra(
          "com.google.android.instantapps.supervisor.InstantAppIntent");
    }

    Parcel newParcel = Parcel.obtain();
    try {
      newParcel.writeInterfaceToken("android.app.IApplicationThread");
      newParcel.writeStrongBinder(token);
      newParcel.writeInt(hasReplacedIntent ? 1 : 0);
      newParcel.writeInt(startId);
      newParcel.writeInt(taskRemoved);
      // The presence flag is recomputed from the unwrapped intent, so it is 0 when the wrapper
      // held no inner intent extra.
      newParcel.writeInt(incomingIntent == null ? 0 : 1);
      if (incomingIntent != null) {
        incomingIntent.writeToParcel(newParcel, 0);
      }
      // Copies every unread byte after the intent, so trailing fields reach the process unchanged.
      newParcel.appendFrom(data, data
          .dataPosition(), data.dataAvail());
      return appThread.transact(i, newParcel, reply, flags);
    } finally {
      // Runs even if transact throws, returning the obtained parcel to the pool.
      newParcel.recycle();
    }
  }

  /**
   * Reports the start as done through IActivityManager.serviceDoneExecuting with type 1 and the
   * original start id and task-removed value. Any reflection failure is rethrown as a
   * RuntimeException.
   */
  private void sendServiceDoneExecutingStart(IBinder serviceToken, int startId, int taskRemoved) {
    try {
      ReflectionUtils.invokeMethodByClassName("android.app.IActivityManager", iActivityManagerStub,
          "serviceDoneExecuting", serviceToken, 1, startId, taskRemoved);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
