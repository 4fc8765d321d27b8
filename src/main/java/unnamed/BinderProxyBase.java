/*
 * Gives the base proxy's calls the names its callers use. A caller obtains a parcel that already
 * holds the interface token, writes the arguments, and passes it to transactWithReply (which
 * returns a reply) or to transact (which returns nothing).
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/**
 * The AIDL runtime's client-side proxy (com.google.android.aidl.BaseProxy) with the method names
 * its callers use.
 */
public abstract class BinderProxyBase extends BaseProxy {
    protected BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** obtainAndWriteInterfaceToken. */
    public final Parcel obtainParcel() {
        // obtainParcel and obtainData are the same call; each returns a new parcel.
        return obtainAndWriteInterfaceToken();
    }

    /** obtainAndWriteInterfaceToken. */
    public final Parcel obtainData() {
        return obtainAndWriteInterfaceToken();
    }

    /** transactAndReadException. */
    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        // The returned parcel holds the reply for the caller to read.
        return transactAndReadException(code, data);
    }

    /** transactAndReadExceptionReturnVoid. */
    public final void transact(int code, Parcel data) throws RemoteException {
        transactAndReadExceptionReturnVoid(code, data);
    }
}
