/*
 * Screens broadcast-receiver transactions against BroadcastWhitelist before they reach the
 * isolated app thread. handle reads the token and intent and asks the whitelist how to enforce
 * them for the receiving process. It then drops the transaction, delivers it as is, or rebuilds it
 * around a replacement intent. Delivery goes through DefaultRoutingHandler, which is built with an
 * empty set, so no activity state is updated.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist$IntentEnforcement;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import java.util.Collections;

public class ScheduleReceiverHandler extends DefaultRoutingHandler {

  private final Parcelable.Creator intentCreator;
  private final BroadcastWhitelist whitelist;
  private final ProcessRecordManager processRecordManager;
  private final SandboxEnforcer sandboxEnforcer;

  @Override
  protected boolean handle(int code, Parcel data, Parcel reply, int flags, FallbackBehavior nextHandler)
      throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder binder = data.readStrongBinder();
    Intent intent = (Intent) this.intentCreator.createFromParcel(data);
    // The receiving record's pid and process name select the enforcement rule.
    ProcessRecord receivingRecord = this.processRecordManager.findRecordByBinder(binder);

    BroadcastWhitelist$IntentEnforcement intentEnforcement =
        this.whitelist.getEnforcement(intent, receivingRecord.getPid(), receivingRecord.getProcessName());
    Intent deliveredIntent = intentEnforcement.getIntent();
    // Value 0 delivers the whitelist's intent, which can be null or replaced. Value 1 applies the
    // sandbox's unsupported-broadcast policy for the action and delivers the original intent.
    // Value 2 drops the transaction, and any other value is logged and dropped.
    switch (intentEnforcement.getEnforcement()) {
      case 0:
        break;
      case 1:
        this.sandboxEnforcer.enforceUnsupportedBroadcastPolicy(intent.getAction());
        deliveredIntent = intent;
        break;
      case 2:
        return false;
      default:
        this.getLogger().log("Unrecognized broadcast enforcement value: %d",
            Integer.valueOf(intentEnforcement.getEnforcement()));
        return false;
    }

    if (deliveredIntent == null) {
      getLogger().log("Received null Intent to deliver");
      return false;
    }
    // The enforcement replaced the Intent, so rebuild the transaction with the new one.
    if (deliveredIntent != intent) {
      Parcel newParcel = Parcel.obtain();
      try {
        newParcel.writeInterfaceToken("android.app.IApplicationThread");
        newParcel.writeStrongBinder(binder);
        deliveredIntent.writeToParcel(newParcel, 0);
        // Copies the unread remainder after the original intent, so only the intent bytes change.
        // The rewind that follows lets super.handle read the interface token and the binder again.
        newParcel.appendFrom(data, data.dataPosition(), data.dataAvail());
        newParcel.setDataPosition(0);
        return super.handle(code, newParcel, reply, flags, nextHandler);
      } finally {
        // Recycled only after super.handle returns, since the forward reads from this parcel.
        newParcel.recycle();
      }
    }

    // The intent is unchanged, so the original parcel is rewound and forwarded whole.
    data.setDataPosition(0);
    return super.handle(code, data, reply, flags, nextHandler);
  }

  /**
   * Keeps its own processRecordManager reference because the parent's field is private.
   */
  public ScheduleReceiverHandler(Parcelable.Creator intentCreator, BroadcastWhitelist whitelist,
                                 ProcessRecordManager processRecordManager, SandboxEnforcer sandboxEnforcer) {
    super(processRecordManager, Collections.emptySet());
    this.intentCreator = intentCreator;
    this.whitelist = whitelist;
    this.sandboxEnforcer = sandboxEnforcer;
    this.processRecordManager = processRecordManager;
  }
}
