/*
 * Parcelable creator for AtomReference that delegates to its Parcel constructor and allocates
 * typed arrays for newArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class AtomReferenceCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AtomReference(parcel);
    }

    public AtomReferenceCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new AtomReference[size];
    }
}
