/*
 * Parcelable.Creator for PermissionRequest: rebuilds a request through its parcel constructor and
 * creates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class PermissionRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new PermissionRequest(parcel);
    }

    public PermissionRequestCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PermissionRequest[i];
    }
}
