/*
 * Rebuilds a LaunchData from a parcel of tagged fields read up to the object's end position. It
 * reads an Intent, two strings and a BitmapTeleporter, and each of the two parcelables is rebuilt
 * by its own CREATOR.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.instantapps.LaunchData;

public final class LaunchDataCreator implements Parcelable.Creator {
    public LaunchDataCreator() {
    }

    @Override
    public final Object[] newArray(final int length) {
        return new LaunchData[length];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        Intent intent = null;
        String text = null;
        String text2 = null;
        BitmapTeleporter bitmapTeleporter = null;

        // Field id 1 has no case and is skipped like any other unknown id. Ids 2 to 5 map, in
        // order, to the constructor's four arguments.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2: {
                    intent = (Intent) ParcelFieldReader.createParcelable(parcel, header, Intent.CREATOR);
                    continue;
                }
                case 3: {
                    text = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    text2 = ParcelFieldReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    // If field 5 is missing, bitmapTeleporter stays null and the LaunchData is
                    // built with null in that position.
                    bitmapTeleporter = (BitmapTeleporter) ParcelFieldReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                    continue;
                }
                
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        
        // The end check uses the same bound as the loop and runs before construction.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new LaunchData(intent, text, text2, bitmapTeleporter);
    }
}
