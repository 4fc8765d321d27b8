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

/**
 * Takes bind transactions (token, intent, rebind flag, process state) whose intent carries the
 * supervisor wrapper, and forwards the unwrapped intent to the owning isolated app thread. The
 * same routing as UnbindServiceHandler.
 */
public class BindServiceHandler extends TransactionHandler {
  private final ProcessRecordManager processRecordManager;
  private final Parcelable.Creator<Intent> intentCreator;

  public BindServiceHandler(
      Parcelable.Creator<Intent> intentCreator,
      ProcessRecordManager processRecordManager) {
    this.intentCreator = intentCreator;
    this.processRecordManager = processRecordManager;
  }

  @Override
  protected String getLogTag() {
    return "BindServiceHandler";
  }

  @Override
  protected boolean canHandle(int i, Parcel data, int flags) {
    data.enforceInterface("android.app.IApplicationThread");
    data.readStrongBinder();
    // The intent is parsed here only to decide whether to claim the transaction. handle re-reads
    // it from the header.
    Intent potentialInstantAppIntent = intentCreator.createFromParcel(data);
    return SupervisorApplicationThread.isInstantAppIntent(potentialInstantAppIntent);
  }

  @Override
  protected boolean handle(int i, Parcel data, Parcel reply, int flags,
      FallbackBehavior fallbackBehavior) throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();
    Intent incomingInstantAppIntent = intentCreator.createFromParcel(data);

    // An unknown token is removed and the transaction consumed without delivery.
    ProcessRecord record = processRecordManager.findRecordByBinder(token);
    if (record == null) {
      getLogger().warn("Cannot find service record for intent: %s", incomingInstantAppIntent
          .toString());
      processRecordManager.removeRecord(token);
      return true;
    }

    IsolatedAppThread appThread = record.getAppThread();
    if (!appThread.pingBinder()) {
      getLogger();
      processRecordManager.removeRecord(token);
      return true;
    }

    // The rebuilt layout is the interface token, the binder token, the inner intent, then the
    // remaining bytes copied unchanged.
    Intent instantAppIntent = incomingInstantAppIntent
        .getParcelableExtra("com.google.android.instantapps.supervisor.InstantAppIntent");
    Parcel newParcel = Parcel.obtain();
    try {
      newParcel.writeInterfaceToken("android.app.IApplicationThread");
      newParcel.writeStrongBinder(token);
      instantAppIntent.writeToParcel(newParcel, 0);
      newParcel.appendFrom(data, data
          .dataPosition(), data.dataAvail());
      return appThread.transact(i, newParcel, reply, flags);
    } finally {
      // Recycled only after transact has returned.
      newParcel.recycle();
    }
  }
}
