/*
 * Forwards audio policy binder calls to the wrapped service and intercepts only
 * GET_OUTPUT_FOR_ATTR. For that call it walks the parcel past two flag-guarded fields to the uid
 * slot and requires that uid to equal the binder caller's uid. It then forwards a copy of the
 * parcel with this process's uid in that slot. Every other code goes straight to
 * LoggingBinderForwarderProxy.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.IPCTransactionCodes;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;

/**
 * Binder forwarding proxy for the {@link IAudioPolicyService} service.
 *
 * Used to check the caller UID passed to getOutputForAttr and replace it with the supervisor's own UID.
 */
public class AudioPolicyProxy extends LoggingBinderForwarderProxy {

    private static final String INTERFACE = "android.media.IAudioPolicyService";
    private static final SparseArray TRANSACTION_CODE_MAP =
            IPCTransactionCodes.readStaticIntegerFieldsFromClass(AudioPolicyProxy$TransactionCodes.class);
    private static final Logger logger = new Logger("AudioPolicyProxy");
    /**
     * Number of bytes skipped when the leading flag is positive; the uid offset depends on it, so
     * it must match the layout the caller writes.
     */
    private static final int SIZE_OF_AUDIO_ATTRIBUTES_T = 272;

    public AudioPolicyProxy(IBinder base) {
        super(base, logger);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        TRANSACTION_CODE_MAP.get(code);
        if (code == AudioPolicyProxy$TransactionCodes.GET_OUTPUT_FOR_ATTR) {
            Parcel newData = Parcel.obtain();
            try {
                data.enforceInterface(INTERFACE);
                // Skip the fields in front of the uid to find its position.
                if (data.readInt() > 0) {
                    data.setDataPosition(data.dataPosition() + SIZE_OF_AUDIO_ATTRIBUTES_T);
                }
                // Worked offsets from the end of the interface token P: with both flags positive,
                // uidPos = P+4+272+4+4+4 = P+288; with both flags zero or negative, uidPos = P+12.
                data.setDataPosition(data.dataPosition() + 4);
                if (data.readInt() > 0) {
                    data.setDataPosition(data.dataPosition() + 4);
                }
                int uidPos = data.dataPosition();
                int callingUid = Binder.getCallingUid();
                int sanitizedUid = data.readInt();
                if (callingUid != sanitizedUid) {
                    throw new IllegalArgumentException(
                            new StringBuilder(30)
                                    .append("Invalid uid value: ")
                                    .append(sanitizedUid)
                                    .toString());
                }
                // Copies everything before the uid, token included, then writes this process's uid
                // into the same 4-byte slot, so the offsets after it do not move.
                newData.appendFrom(data, 0, uidPos);
                newData.writeInt(Process.myUid());
                data.setDataPosition(uidPos + 4);
                // After the seek above, dataAvail() counts the bytes from the end of the uid to
                // the end of data, so the whole tail is copied.
                newData.appendFrom(data, uidPos + 4, data.dataAvail());
                data.setDataPosition(0);
                newData.setDataPosition(0);
                return super.onTransact(AudioPolicyProxy$TransactionCodes.GET_OUTPUT_FOR_ATTR, newData, reply,
                        flags);
            } finally {
                // newData is needed only for the forwarded call, so it is recycled whether
                // super.onTransact returns or throws.
                newData.recycle();
            }
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }
}
