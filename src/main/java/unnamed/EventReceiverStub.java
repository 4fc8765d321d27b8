/*
 * Server side of IEventReceiver. dispatchTransaction reads each call's arguments in the order
 * EventReceiverProxy wrote them and forwards them to the subclass's logEvent or
 * logEventWithMetadata.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.instantapps.supervisor.event.IEventReceiver;

public abstract class EventReceiverStub extends BinderStub
    implements IEventReceiver
{
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1, int j)
    {
        switch (i) {
            default:
                // Unknown codes return false without touching the reply Parcel.
                return false;

            // Code 2 returns before writeNoException because the proxy sends it one-way and
            // expects no reply.
            case 2:
                logEvent(parcel.readLong(), (ResourceKey)ParcelUtils.createParcelable(parcel, ResourceKey.CREATOR));
                return true;

            case 1:
                logEventWithMetadata(parcel.readInt(), parcel.readLong(), (ParcelableCrashInfo)ParcelUtils.createParcelable(parcel, ParcelableCrashInfo.CREATOR), parcel.readString());
                break;
        }

        parcel1.writeNoException();
        return true;
    }

    public EventReceiverStub()
    {
        super("com.google.android.instantapps.supervisor.event.IEventReceiver");
    }
}
