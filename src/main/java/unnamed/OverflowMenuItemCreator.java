/*
 * Rebuilds an OverflowMenuItem from a parcel of tagged fields read up to the object's end
 * position. It takes an int from id 2, a string from id 3 and an Intent from id 4.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.googlehelp.internal.common.OverflowMenuItem;

public final class OverflowMenuItemCreator implements Parcelable.Creator {
    public OverflowMenuItemCreator() {
    }

    @Override
    public final Object[] newArray(final int size) {
        return new OverflowMenuItem[size];
    }    

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        int n = 0;
        String text = null;
        Intent intent = null;

        // Field order does not matter. A missing field keeps 0 or null, and a repeated id replaces
        // the earlier value.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2: {
                    n = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    text = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    intent = (Intent) ParcelFieldReader.createParcelable(parcel, header, Intent.CREATOR);
                    continue;
                }
                
                // Other ids, including 1, are skipped.
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The arguments follow field id order, 2 to 4.
        return new OverflowMenuItem(n, text, intent);
    }

}
