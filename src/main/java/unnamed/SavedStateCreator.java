/*
 * Parcelable.Creator for SavedState. createFromParcel delegates to the Parcel constructor, and
 * newArray returns a SavedState array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    public SavedStateCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SavedState[i];
    }
}
