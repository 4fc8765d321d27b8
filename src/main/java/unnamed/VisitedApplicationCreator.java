/*
 * Rebuilds a VisitedApplication from a length-delimited parcel object. Each field carries a header
 * whose id picks the constructor argument it fills. Fields may come in any order, unknown ids are
 * skipped instead of failing, and fields that never appear stay null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.instantapps.internal.ContentRating;
import com.google.android.gms.instantapps.internal.VisitedApplication;

import java.util.List;

/** Reads a VisitedApplication in the field layout that VisitedApplication.writeToParcel writes. */
public final class VisitedApplicationCreator implements Parcelable.Creator {
    public VisitedApplicationCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new VisitedApplication[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends;
        // the loop reads fields until it gets there.
        int end = ParcelFieldReader.validateObjectHeader(parcel);
        BitmapTeleporter icon = null;
        String packageName = null;
        String title = null;
        String url = null;
        String category = null;
        List tags = null;
        ContentRating contentRating = null;
        while (parcel.dataPosition() < end) {
            // getFieldId takes the id from this header, and each reader gets the same header to
            // read that field's data.
            int header = parcel.readInt();
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    icon = ParcelFieldReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
                    continue;
                case 3:
                    packageName = ParcelFieldReader.createString(parcel, header);
                    continue;
                case 4:
                    title = ParcelFieldReader.createString(parcel, header);
                    continue;
                case 5:
                    url = ParcelFieldReader.createString(parcel, header);
                    continue;
                case 6:
                    category = ParcelFieldReader.createString(parcel, header);
                    continue;
                case 7:
                    tags = ParcelFieldReader.createStringList(parcel, header);
                    continue;
                case 8:
                    contentRating = (ContentRating) ParcelFieldReader.createParcelable(parcel, header, ContentRating.CREATOR);
                    continue;
                // Skipping an unknown id moves past its data so the next header can still be read.
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Checks that the reads stopped exactly at the object's end position.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // Any field absent from the parcel is passed as null.
        return new VisitedApplication(icon, packageName, title, url, category, tags, contentRating);
    }
}
