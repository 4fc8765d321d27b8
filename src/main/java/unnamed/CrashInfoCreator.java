/*
 * Creator that rebuilds a ParcelableCrashInfo through its Parcel constructor and makes typed
 * arrays of it for Parcel reads.
 */
package unnamed;

import android.os.Parcel;

final class CrashInfoCreator
    implements android.os.Parcelable.Creator
{

    public CrashInfoCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ParcelableCrashInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ParcelableCrashInfo[i];
    }
}
