/*
 * Rebuilds a Permissions object from a parcel written as a sequence of field headers. The object
 * header gives the end position, and each field header's id picks which of four string arrays it
 * fills. When the end is reached, the position is checked and the constructor runs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.Permissions;

/** Reads Permissions in the field layout that Permissions.writeToParcel writes. */
public final class PermissionsCreator implements Parcelable.Creator {
    public PermissionsCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new Permissions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.validateObjectHeader(parcel);
        // An array whose field is absent stays null and is passed on as null.
        String[] granted = null;
        String[] requested = null;
        String[] denied = null;
        String[] optional = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 1:
                    granted = ParcelFieldReader.createStringArray(parcel, header);
                    continue;
                case 2:
                    requested = ParcelFieldReader.createStringArray(parcel, header);
                    continue;
                case 3:
                    denied = ParcelFieldReader.createStringArray(parcel, header);
                    continue;
                case 4:
                    optional = ParcelFieldReader.createStringArray(parcel, header);
                    continue;
                default:
                    // An unknown id is handed to skipUnknownField instead of failing the read.
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The constructor takes the arrays as granted, requested, optional, denied, so field 4 is
        // passed before field 3.
        return new Permissions(granted, requested, optional, denied);
    }
}
