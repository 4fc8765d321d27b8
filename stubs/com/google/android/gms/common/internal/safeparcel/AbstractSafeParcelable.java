// Stand-in for Play services' com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable:
// base of the Parcelables that write themselves in the SafeParcel format.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
