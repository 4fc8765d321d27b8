/*
 * Rebuilds an AppInfo from a parcel that stores it as tagged fields. createFromParcel first gets
 * the object's end position, then reads one header per field and switches on its field id. For
 * each id it hands the header to the ParcelFieldReader helper for that type. Two strings, three
 * typed lists, an int, two byte arrays and a PackageInfo are gathered this way, and the AppInfo is
 * built only once the loop is done.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.AtomInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.gms.instantapps.internal.SharedLibInfo;

import java.util.ArrayList;

public final class AppInfoCreator implements Parcelable.Creator {
    public AppInfoCreator() {
    }

    @Override
    public final Object[] newArray(final int size) {
        return new AppInfo[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Every field read below has to stay inside this bound, and the loop stops as soon as the
        // data position reaches it.
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        String text = null;
        String text2 = null;
        ArrayList routes = null,
                atoms = null,
                sharedLibs = null;
        int n = 0;
        byte[] array = null;
        PackageInfo packageInfo = null;
        byte[] array2 = null;
        // Fields may arrive in any order. A field that never arrives keeps its null or 0, and a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2: {
                    text = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    text2 = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    routes = ParcelFieldReader.createTypedList(parcel, header, Route.CREATOR);
                    continue;
                }
                case 6: {
                    atoms = ParcelFieldReader.createTypedList(parcel, header, AtomInfo.CREATOR);
                    continue;
                }
                case 7: {
                    n = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 8: {
                    array = ParcelFieldReader.createByteArray(parcel, header);
                    continue;
                }
                case 9: {
                    packageInfo = (PackageInfo) ParcelFieldReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    continue;
                }
                case 11: {
                    sharedLibs = ParcelFieldReader.createTypedList(parcel, header, SharedLibInfo.CREATOR);
                    continue;
                }
                case 12: {
                    array2 = ParcelFieldReader.createByteArray(parcel, header);
                    continue;
                }
                // Ids with no case, such as 1, 4 or 10, are skipped rather than rejected.
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The argument order is not the field id order: sharedLibs, read from field 11, goes in
        // fifth, ahead of the int from field 7.
        return new AppInfo(text, text2, routes, atoms, sharedLibs, n, array, packageInfo, array2);
    }
}
