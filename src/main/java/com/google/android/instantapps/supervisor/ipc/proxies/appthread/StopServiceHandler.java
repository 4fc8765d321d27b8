/*
 * Handles stop-service calls on the application thread for tokens the process record manager
 * knows. It unregisters and unbinds the token, then forwards the original transaction unchanged to
 * the owning isolated process if that process answers a ping. Every path through handle, including
 * a successful forward for a record that is not in the foreground, ends by sending
 * serviceDoneExecuting to the activity manager. Every path then returns true, so the fallback is
 * never invoked.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import unnamed.ReflectionException;

public class StopServiceHandler extends TransactionHandler {
  private final ProcessRecordManager processRecordManager;
  private final ReflectionUtils reflectionUtils;
  /**
   * The receiver passed to the reflective IActivityManager call in
   * sendServiceDoneExecutingTransaction.
   */
  private final Object iactivityManagerStub;

  public StopServiceHandler(ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils, Object iactivityManagerStub) {
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
    this.iactivityManagerStub = iactivityManagerStub;
  }

  @Override
  protected String getLogTag() {
    return "StopServiceHandler";
  }

  @Override
  protected boolean canHandle(int i, Parcel data, int flags) {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();
    return processRecordManager.containsBinder(token);
  }

  @Override
  protected boolean handle(int i, Parcel data, Parcel reply, int flags, FallbackBehavior fallbackBehavior) throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();

    // Unregister the service binder before the stop is forwarded.
    processRecordManager.unregisterBinder(token);

    // Null when no record owns the token. In that case the code below uses "-1" as the pid and
    // "Unknown" as the name.
    ProcessRecord serviceRecord = processRecordManager.getRecordByBinder(token);
    if (serviceRecord != null) {
      serviceRecord.unbindBinder(token);
      IsolatedAppThread appThread = serviceRecord.getAppThread();

      if (appThread.pingBinder()) {
        // The reads above moved past the header, so the parcel is rewound to forward the interface
        // token and binder as well.
        data.setDataPosition(0);
        // The original transaction is forwarded unchanged from its start.
        try {
          // A false result from transact is treated as a failed delivery and answered with the
          // done report right away.
          if (appThread.transact(i, data, reply, flags)) {
            if (serviceRecord.isForeground()) {
              getLogger().warn("Process record is closing it may die before sending" +
                  "the stop service transaction.");
              sendServiceDoneExecutingTransaction(token);
              return true;
            }
          } else {
            getLogger().warn("Transaction error doing service done executing transaction.");
            sendServiceDoneExecutingTransaction(token);
            return true;
          }
        } catch (DeadObjectException e) {
          getLogger().info("Process dead while scheduling stop service transaction.");
          sendServiceDoneExecutingTransaction(token);
          return true;
        }
      }
    }

    // Reached when there is no record, when the ping fails, or when forwarding succeeded for a
    // record that is not in the foreground.
    String pid = serviceRecord == null ? "-1" : Integer.toString(serviceRecord.getPid());
    String procname = serviceRecord == null ? "Unknown" : serviceRecord.getProcessName();

    getLogger().warn("Binder for Process{ uid: %s, packageName: %s } is dead. Not " +
        "delivering transaction.", pid, procname);

    sendServiceDoneExecutingTransaction(token);

    return true;
  }

  /**
   * Tells the activity manager that the service tied to the token is done executing.
   */
  private void sendServiceDoneExecutingTransaction(IBinder serviceToken) {
    try {
      // Uses type 2 with a start id and task-removed value of 0. Any reflection failure is
      // rethrown as a RuntimeException.
      ReflectionUtils.invokeMethodByClassName("android.app.IActivityManager",
          iactivityManagerStub, "serviceDoneExecuting", serviceToken, 2,  0,  0);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
