/*
 * Intercepts an IApplicationThread transaction addressed to a known activity token, updates the
 * supervisor's process bookkeeping, and then forwards the unchanged transaction to the isolated
 * app thread. The int after the token decides whether the token is detached from its
 * ProcessRecord. For a background process, a cleanup task is posted to the main looper, so it runs
 * later on the main thread rather than inside this call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

public class FinishActivityHandler
    extends TransactionHandler {

  private final ProcessRecordManager processRecordManager;
  final AppRemover appRemover;

  @Override
  protected String getLogTag() {
    return "FinishActivityHandler";
  }

  @Override
  protected boolean canHandle(int code, Parcel data, int flags) {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder binder = data.readStrongBinder();

    ProcessRecord record = processRecordManager.findRecordByBinder(binder);
    return record != null;
  }

  @Override
  protected boolean handle(int code, final Parcel data, Parcel reply, int flags, TransactionHandler.FallbackBehavior nextHandler)
      throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder binder = data.readStrongBinder();
    // This int is read right after the token. A nonzero value detaches the token from the record
    // before anything else happens.
    int clearAtRemoteEndArg = data.readInt();
    final ProcessRecord record = processRecordManager.findRecordByBinder(binder);
    if (clearAtRemoteEndArg != 0) {
      processRecordManager.getRecordByBinder(binder);
      record.detachBinder(binder);
    }
    if (record.isBackground()) {
      final String packageName = record.getProcessName();
      new Handler(Looper.getMainLooper()).post(
          new Runnable() {
            @Override
            public void run() {
              // Checked when the task runs, not when it is posted. A cached process has its whole
              // app removed under the process name read above; otherwise only the record is
              // closed.
              if (record.isCached()) {
                appRemover.removeApp(packageName);
              } else {
                record.close();
              }
            }
          });
    }
    IsolatedAppThread appThread = record.getAppThread();
    // We need to perform a valid check before sending a transaction
    // to the app's IApplicationThread.
    if (appThread.pingBinder()) {
      // The token and flag were already consumed, so the parcel is rewound to forward it from its
      // interface token on.
      data.setDataPosition(0);
      return appThread.transact(code, data, reply, flags);
    } else {
      // The app thread is gone: nothing is forwarded, but the transaction still counts as handled.
      this.getLogger();
      return true;
    }
  }

  public FinishActivityHandler(ProcessRecordManager processRecordManager, AppRemover appRemover) {
    this.processRecordManager = processRecordManager;
    this.appRemover = appRemover;
  }
}
