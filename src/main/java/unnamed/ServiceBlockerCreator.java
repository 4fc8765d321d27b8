/*
 * Parcelable creator that rebuilds a ServiceBlocker from a parcel and allocates typed
 * ServiceBlocker arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.config.ServiceBlocker;

public final class ServiceBlockerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ServiceBlocker(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceBlocker[size];
    }
}
