/*
 * Rebuilds an InstantAppIntentData from a parcel of tagged fields read up to the object's end
 * position. It takes an Intent from field 1, an int from field 2 and a string from field 3.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.InstantAppIntentData;

public final class InstantAppIntentDataCreator implements Parcelable.Creator {
    public InstantAppIntentDataCreator() {
    }

    @Override
    public final Object[] newArray(final int size) {
        return new InstantAppIntentData[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        int n = 0;
        String text = null;
        Intent intent = null;

        // Fields can come in any order. Missing ones leave the Intent and string null and the int
        // 0.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 1: {
                    intent = (Intent) ParcelFieldReader.createParcelable(parcel, header, Intent.CREATOR);
                    continue;
                }
                case 2: {
                    n = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    text = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                
                // Any id other than 1, 2 or 3 is skipped and reading goes on.
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
                
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field id order.
        return new InstantAppIntentData(intent, n, text);
    }
}
