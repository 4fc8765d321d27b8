/*
 * Parcelable.Creator for PermissionResult: rebuilds a result through its parcel constructor and
 * creates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class PermissionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PermissionResult(parcel);
    }

    public PermissionResultCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PermissionResult[i];
    }
}
