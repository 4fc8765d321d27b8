/*
 * Parcelable creator that rebuilds a ParcelableAppState from a parcel and allocates typed arrays
 * of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator
    implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new ParcelableAppState(parcel);
    }

    public ParcelCreator()
    {
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ParcelableAppState[i];
    }
}
