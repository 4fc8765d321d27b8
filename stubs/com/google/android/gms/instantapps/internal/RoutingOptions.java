// Stand-in for Play services' com.google.android.gms.instantapps.internal.RoutingOptions: flags
// for a pre-launch lookup; callers set the minified fields a and c.
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelFieldReader;
import unnamed.ParcelWriter;

public final class RoutingOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RoutingOptions> CREATOR = new Parcelable.Creator<RoutingOptions>() {
        @Override
        public RoutingOptions createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateObjectHeader(parcel);
            RoutingOptions options = new RoutingOptions();
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelFieldReader.getFieldId(header)) {
                    case 2:
                        options.a = ParcelFieldReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        options.b = ParcelFieldReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        options.c = ParcelFieldReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return options;
        }

        @Override
        public RoutingOptions[] newArray(int size) {
            return new RoutingOptions[size];
        }
    };

    public boolean a;
    public boolean b;
    public boolean c;

    public RoutingOptions() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBoolean(dest, 2, a);
        ParcelWriter.writeBoolean(dest, 3, b);
        ParcelWriter.writeBoolean(dest, 4, c);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
