/*
 * Forwards audio flinger binder calls to the real service through LoggingBinderForwarderProxy,
 * with one exception. A CREATE_TRACK request (code 1) ends with the caller's uid, which must match
 * Binder.getCallingUid(). That request is forwarded as a copy whose trailing int is replaced with
 * this process's uid. Every other code passes through unchanged.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.IPCTransactionCodes;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;

public class AudioFlingerProxy extends LoggingBinderForwarderProxy {
    public static final SparseArray TRANSACTION_CODE_MAP;
    public static final Logger logger = new Logger("AudioFlingerProxy");

    static {
        // Built once when the class loads, from the named constants in
        // AudioFlingerProxy$TransactionCodes.
        TRANSACTION_CODE_MAP = IPCTransactionCodes.readStaticIntegerFieldsFromClass(AudioFlingerProxy$TransactionCodes.class);
    }

    public AudioFlingerProxy(IBinder binder) throws RemoteException {
        super(binder, logger);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        if (code == 1) {
            // The request ends with the caller's uid; forward a copy that carries this process's uid instead.
            Parcel localDataCopy = Parcel.obtain();
            try {
                data.setDataPosition(0);
                // Despite its name, this holds the byte offset of the trailing 4-byte uid. For
                // example, a 100-byte request puts the uid at offset 96, and bytes 0 to 95 are
                // copied unchanged.
                int clientPid = data.dataAvail() - 4;
                zzzw.d(clientPid > 0);
                data.setDataPosition(clientPid);
                boolean uidMatches = data.readInt() == Binder.getCallingUid();
                zzzw.d(uidMatches);
                localDataCopy.appendFrom(data, 0, clientPid);
                localDataCopy.writeInt(android.os.Process.myUid());
                // Both parcels are rewound. The caller's parcel goes back to its start, and the
                // copy is read from its first byte by the forwarded call.
                data.setDataPosition(0);
                localDataCopy.setDataPosition(0);
                result = super.onTransact(code, localDataCopy, reply, flags);
            } catch (RuntimeException e) {
                // The exception is logged and rethrown, so the finally block still recycles the
                // copy.
                logger.error(e, "Exception in onTransact(%d)", Integer.valueOf(code));
                throw e;
            } finally {
                // The copy comes from Parcel.obtain() and is returned to the pool on every path.
                localDataCopy.recycle();
            }
        } else {
            result = super.onTransact(code, data, reply, flags);
        }
        return result;
    }
}
