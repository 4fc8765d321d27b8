/*
 * Rebuilds an AtomInfo by reading tagged fields from a parcel up to the object's end position. It
 * collects two strings, a string array, an int, a byte array, an int array and a boolean, each
 * read by the ParcelFieldReader helper that matches its field id's type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.AtomInfo;

public final class AtomInfoCreator implements Parcelable.Creator {
    public AtomInfoCreator() {
    }

    @Override
    public final Object[] newArray(final int size) {
        return new AtomInfo[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        String text = null, text2 = null;
        boolean flag = false;
        int[] ints = null;
        String[] strings = null;
        int n = 0;
        byte[] array = null;
        // A field missing from the parcel keeps its default of null, 0 or false, and a repeated id
        // keeps the last value read.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2: {
                    text = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    text2 = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    strings = ParcelFieldReader.createStringArray(parcel, header);
                    continue;
                }
                case 6: {
                    n = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 7: {
                    array = ParcelFieldReader.createByteArray(parcel, header);
                    continue;
                }
                case 8: {
                    ints = ParcelFieldReader.createIntArray(parcel, header);
                    continue;
                }
                case 9: {
                    flag = ParcelFieldReader.readBoolean(parcel, header);
                    continue;
                }
                
                // Ids with no case, including 1 and 3, are skipped so that reading can go on.
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The int array from field 8 is passed before the int from field 6, so constructor order
        // is not field id order.
        return new AtomInfo(text, text2, strings, ints, n, array, flag);
    }
}
