package com.google.android.instantapps.supervisor.ipc.base;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;

/**
 * Binder proxy which forwards calls to another binder, logging exceptions thrown by that binder.
 */
public class LoggingBinderForwarderProxy extends BinderForwarderProxy {
    protected final Logger logger;
    /**
     * volatile because binderDied runs on a different thread from onTransact. It is set once and
     * never reset.
     */
    volatile boolean isBinderDead;

    public LoggingBinderForwarderProxy(IBinder iBinder) {
        this(iBinder, new Logger("LoggingBinderForwarderProxy"));
    }

    public LoggingBinderForwarderProxy(IBinder iBinder, String str) {
        this(iBinder, new Logger(str));
    }

    public LoggingBinderForwarderProxy(IBinder iBinder, Logger logger) {
        super(iBinder);
        this.logger = logger;
        // If the binder is already dead, linkToDeath throws and construction fails.
        try {
            iBinder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    isBinderDead = true;
                }
            }, 0);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void logException(Exception exception, String str, int i) {
        this.logger.error(exception, "Exception in wrapped binder transaction: %s with %s code: %d", this.interfaceDescriptor, str, Integer.valueOf(i));
    }

    @Override
    protected boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Null for descriptors or codes that are not in the table. The log then shows "null".
        String nameForTransactCode = IPCTransactionCodes.nameForTransactCode(this.interfaceDescriptor, i);
        // After death the transaction is dropped but reported as handled, and the reply parcel is
        // left empty.
        if (this.isBinderDead) {
            this.logger.info("Binder dead, ignoring transaction for: %s with %s code: %d", this.interfaceDescriptor, nameForTransactCode, Integer.valueOf(i));
            return true;
        }
        try {
            return this.wrappedBinder.transact(i, parcel, parcel2, i2);
        } catch (DeadObjectException e) {
            logException(e, nameForTransactCode, i);
            return true;
        } catch (Exception e2) {
            logException(e2, nameForTransactCode, i);
            throw new RuntimeException(e2);
        }
    }
}
