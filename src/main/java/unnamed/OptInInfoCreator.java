/*
 * Rebuilds an OptInInfo from a parcel. The object header bounds the read, each field header picks
 * a field by id, and ParcelFieldReader does the reading, size checks and skipping.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.OptInInfo;

/** Reads an OptInInfo in the field layout that OptInInfo.writeToParcel writes. */
public final class OptInInfoCreator implements Parcelable.Creator {
    public OptInInfoCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new OptInInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.validateObjectHeader(parcel);
        int optInVersion = 0;
        String optInId = null;
        Account[] accounts = null;
        // Fields may come in any order; a field that is absent keeps its default here: version 0,
        // id and accounts null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    optInVersion = ParcelFieldReader.readInt(parcel, header);
                    continue;
                case 3:
                    optInId = ParcelFieldReader.createString(parcel, header);
                    continue;
                case 4:
                    accounts = ParcelFieldReader.createTypedArray(parcel, header, Account.CREATOR);
                    continue;
                default:
                    // Unknown ids are stepped over by their declared size, so a parcel with extra
                    // fields still parses.
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Throws if the fields did not end exactly at the object's end.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new OptInInfo(optInVersion, optInId, accounts);
    }
}
