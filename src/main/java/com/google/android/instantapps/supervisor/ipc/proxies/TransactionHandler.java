/*
 * Base class for handlers that decide whether they can serve a binder transaction and then serve
 * it. Subclasses supply canHandle, handle and a log tag. Callers go through canHandleTransaction,
 * which rewinds the data parcel, and handleTransaction, which passes the same arguments straight
 * to handle.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Parcel;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;

public abstract class TransactionHandler {
    public Logger logger;

    public abstract boolean canHandle(int code, Parcel data, int flags);

    public abstract boolean handle(int code, Parcel data, Parcel reply, int flags, @Nullable TransactionHandler$FallbackBehavior fallbackBehavior) throws RemoteException;

    public abstract String getLogTag();

    public boolean canHandleTransaction(int code, Parcel data, int flags) {
        boolean result = canHandle(code, data, flags);
        // canHandle may read from the parcel, so rewinding to position 0 lets the later handle
        // step read from the start again.
        data.setDataPosition(0);
        return result;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags, @Nullable TransactionHandler$FallbackBehavior fallbackBehavior) throws RemoteException {
        return handle(code, data, reply, flags, fallbackBehavior);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls produce a single Logger that later
     * calls reuse. The result of the empty-tag check is passed to zzzw.d before the Logger is
     * built.
     */
    public synchronized Logger getLogger() {
        if (this.logger == null) {
            String logTag = getLogTag();
            zzzw.d(!TextUtils.isEmpty(logTag));
            this.logger = new Logger(logTag);
        }
        return this.logger;
    }
}
