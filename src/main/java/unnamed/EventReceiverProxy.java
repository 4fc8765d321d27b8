/*
 * Client side of the IEventReceiver binder interface. Each method writes the interface token and
 * its arguments into a Parcel and sends them under a transaction code that EventReceiverStub
 * decodes. The codes and the argument order here must match the stub's reads exactly, or the
 * receiving side reads the wrong values.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.event.IEventReceiver;

public final class EventReceiverProxy extends BinderProxy
    implements IEventReceiver
{

    public EventReceiverProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.instantapps.supervisor.event.IEventReceiver");
    }

    @Override
    public final void logEvent(long l, ResourceKey resourcekey)
    {
        // Sent as transaction 2 through the one-way path; the stub writes no reply for this code.
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeLong(l);
        ParcelUtils.writeParcelable(parcel, resourcekey);
        transactUnchecked(2, parcel, true);
    }

    @Override
    public final void logEventWithMetadata(int i, long l, ParcelableCrashInfo parcelablecrashinfo, String s)
    {
        // Sent as transaction 1 through the non-one-way path, which matches the stub: it writes a
        // no-exception reply only for this code.
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeInt(i);
        parcel.writeLong(l);
        ParcelUtils.writeParcelable(parcel, parcelablecrashinfo);
        parcel.writeString(s);
        transactUnchecked(1, parcel, false);
    }

    /** The interface declares no RemoteException, so a failed transaction is rethrown unchecked. */
    private void transactUnchecked(int code, Parcel parcel, boolean oneway) {
        try {
            if (oneway) {
                transactOneway(code, parcel);
            } else {
                transactAndReadExceptionReturnVoid(code, parcel);
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
