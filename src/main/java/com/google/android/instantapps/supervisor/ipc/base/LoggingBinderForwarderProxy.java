/*
 * Wraps another binder and forwards each incoming transaction to it, logging failures with the
 * interface descriptor and, when IPCTransactionCodes knows it, the transaction's name. A death
 * recipient registered in the constructor sets a flag. Once the flag is set, onTransact drops each
 * transaction and reports it as handled instead of forwarding it.
 */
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
     * volatile because it is written on the thread that delivers the death notification and read
     * by whichever threads run onTransact.
     */
    volatile boolean isBinderDead;

    public LoggingBinderForwarderProxy(IBinder wrappedBinder) {
        this(wrappedBinder, new Logger("LoggingBinderForwarderProxy"));
    }

    public LoggingBinderForwarderProxy(IBinder wrappedBinder, String tag) {
        this(wrappedBinder, new Logger(tag));
    }

    public LoggingBinderForwarderProxy(IBinder wrappedBinder, Logger logger) {
        super(wrappedBinder);
        this.logger = logger;
        // linkToDeath throws a RemoteException when the binder is already dead, so construction
        // fails instead of building a proxy that never learns of the death.
        try {
            wrappedBinder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    isBinderDead = true;
                }
            }, 0);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void logException(Exception exception, String transactName, int code) {
        this.logger.error(exception, "Exception in wrapped binder transaction: %s with %s code: %d", this.interfaceDescriptor, transactName, Integer.valueOf(code));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String nameForTransactCode = IPCTransactionCodes.nameForTransactCode(this.interfaceDescriptor, code);
        // Returning true without writing to reply means the caller sees an empty reply.
        if (this.isBinderDead) {
            this.logger.info("Binder dead, ignoring transaction for: %s with %s code: %d", this.interfaceDescriptor, nameForTransactCode, Integer.valueOf(code));
            return true;
        }
        try {
            return this.wrappedBinder.transact(code, data, reply, flags);
        } catch (DeadObjectException e) {
            logException(e, nameForTransactCode, code);
            return true;
        } catch (Exception e) {
            logException(e, nameForTransactCode, code);
            throw new RuntimeException(e);
        }
    }
}
