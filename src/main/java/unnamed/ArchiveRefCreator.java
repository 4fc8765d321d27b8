/*
 * Parcelable creator that rebuilds an AssemblyConfig from a string, two ints and a string read in
 * that order, throwing NullPointerException when either string is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

final class ArchiveRefCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AssemblyConfig(Objects.requireNonNull(parcel.readString()),
                parcel.readInt(),
                parcel.readInt(),
                Objects.requireNonNull(parcel.readString()));
    }

    public ArchiveRefCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new AssemblyConfig[size];
    }
}
