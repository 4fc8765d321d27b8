/*
 * Standard Parcelable.Creator that rebuilds a ParcelableResource from a Parcel and makes typed
 * arrays of a requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableResourceCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new ParcelableResource(parcel);
    }

    public ParcelableResourceCreator() {
        super();
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ParcelableResource[n];
    }
}
