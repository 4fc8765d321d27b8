/*
 * Rebuilds a TogglingData from a parcel of tagged fields, reading three strings from ids 2, 3 and
 * 4 up to the object's end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.googlehelp.internal.common.TogglingData;

public final class TogglingDataCreator implements Parcelable.Creator {
    public TogglingDataCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new TogglingData[size];
    }    

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        String text = null;
        String text2 = null;
        String text3 = null;

        // Each string stays null if its field is absent, and a repeated id keeps the last value
        // read.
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
                case 4: {
                    text3 = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                
                // Any other id is skipped instead of ending the read.
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        
        // Uses the same bound as the loop and runs before the TogglingData is built; the
        // constructor's arguments follow field id order.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new TogglingData(text, text2, text3);
    }
}
