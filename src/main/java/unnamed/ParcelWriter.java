package unnamed;

import android.os.Parcel;

/**
 * Implemented by types that write themselves into a given Parcel.
 */
public interface ParcelWriter {
    void writeToParcel(Parcel parcel);
}
