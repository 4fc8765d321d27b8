/*
 * Rebuilds a ContentRating from a parcel by reading tagged fields up to the object's end position.
 * It takes strings from field ids 2 and 3 and skips every other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.instantapps.internal.ContentRating;

public final class ContentRatingCreator implements Parcelable.Creator {
    public ContentRatingCreator() {
    }

    @Override
    public final Object[] newArray(final int length) {
        return new ContentRating[length];
    }
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelFieldReader.validateObjectHeader(parcel);
        String text = null;
        String text2 = null;

        // A missing field leaves its string null, and if an id repeats, the last one read wins.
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
                
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        
        // Uses the same end bound as the loop and runs after it, before the ContentRating is
        // constructed.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new ContentRating(text, text2);
    }
}
