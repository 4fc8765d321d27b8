/*
 * Forwards IApplicationThread transactions whose leading binder token belongs to a known
 * ProcessRecord to that record's isolated app thread. After a successful forward it updates the
 * record's activity state for a few transactions. canHandle and handle both check the interface
 * token and resolve the token through ProcessRecordManager. For codes registered with a nonzero
 * type, handle returns to the byte just past the token and notifyTransaction reads the argument
 * found there.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.proto.IApplicationThreadTransactionCode$TransactionType;

import java.util.Set;

public class DefaultRoutingHandler extends TransactionHandler {
  /**
   * Applies one forwarded transaction to the record. The parcel must sit just past the binder
   * token. For the stop, visibility and sleeping cases the next int is the flag: any nonzero value
   * means true, and 0 means false.
   */
  private static void notifyTransaction(ProcessRecord processRecord, IApplicationThreadTransactionCode$TransactionType transactionType, IBinder binder, Parcel parcel) {
    boolean bool = true;
    switch (transactionType) {
      case PAUSE_ACTIVITY_TRANSACTION:
        processRecord.releaseBinder(binder);
        return;
      case STOP_ACTIVITY_TRANSACTION:
        if (parcel.readInt() == 0) {
          bool = false;
        }
        processRecord.setActivityStopped(binder, bool);
        return;
      case WINDOW_VISIBILITY_TRANSACTION:
        if (parcel.readInt() == 0) {
          bool = false;
        }
        processRecord.setWindowVisible(binder, bool);
        return;
      case SLEEPING_TRANSACTION:
        if (parcel.readInt() == 0) {
          bool = false;
        }
        processRecord.setSleeping(binder, bool);
        return;
      case RESUME_ACTIVITY_TRANSACTION:
        processRecord.resumeActivity(binder);
        return;
      case RELAUNCH_ACTIVITY_TRANSACTION:
        processRecord.removeBinder(binder);
        return;
      default:
        return;
    }
  }

  private static final String TAG = "DefaultRoutingHandler";
  private final ProcessRecordManager processRecordManager;
  /**
   * Maps a transaction code to its TransactionInfo. Only codes with a nonzero type are present, so
   * any other code is forwarded without a state update.
   */
  private final SparseArray transactionsByCode;

  @Override
  protected String getLogTag() {
    return TAG;
  }

  @Override
  protected boolean canHandle(int code, Parcel parcel, int flags) {
    parcel.enforceInterface("android.app.IApplicationThread");
    IBinder binder = parcel.readStrongBinder();
    return this.processRecordManager.findRecordByBinder(binder) != null;
  }

  @Override
  protected boolean handle(int code, Parcel parcel, Parcel dest, int flags, TransactionHandler.FallbackBehavior fallback) throws RemoteException {
    parcel.enforceInterface("android.app.IApplicationThread");
    IBinder binder = parcel.readStrongBinder();
    // Remembers the offset just past the token, so the argument after it can be read again once
    // the transaction has been forwarded.
    int position = parcel.dataPosition();
    // Rewinds so the app thread receives the whole transaction, interface token included.
    parcel.setDataPosition(0);
    ProcessRecord record = this.processRecordManager.findRecordByBinder(binder);
    IsolatedAppThread appThread = record.getAppThread();
    if (appThread.pingBinder()) {
      boolean result = appThread.transact(code, parcel, dest, flags);
      // A failed transact is reported as is and leaves the record unchanged.
      if (!result) {
        return result;
      }
      parcel.setDataPosition(position);
      AppThreadTransactionParser.TransactionInfo transaction = (AppThreadTransactionParser.TransactionInfo) this.transactionsByCode.get(code);
      if (transaction != null) {
        IApplicationThreadTransactionCode$TransactionType transactionType = IApplicationThreadTransactionCode$TransactionType.fromNumber(transaction.transactionType);
        notifyTransaction(record, transactionType, binder, parcel);
        return true;
      }
      return result;
    } else {
      // The app thread no longer answers, so nothing is delivered and the record is left as it
      // was, yet the transaction is still reported as handled.
      this.getLogger();
      record.getPid();
      record.getProcessName();
      return true;
    }
  }

  /**
   * Indexes only entries with a nonzero transactionType. For example, an entry with code 7 and
   * type 0 is skipped. An entry that comes later in iteration with the same code replaces the
   * earlier one in the SparseArray.
   */
  public DefaultRoutingHandler(ProcessRecordManager processRecordManager, Set keySet) {
    this.processRecordManager = processRecordManager;
    this.transactionsByCode = new SparseArray(keySet.size());
    for (Object obj : keySet) {
      AppThreadTransactionParser.TransactionInfo transaction = (AppThreadTransactionParser.TransactionInfo) obj;
      if (transaction.transactionType != 0) {
        this.transactionsByCode.put(transaction.code, transaction);
      }
    }
  }
}
