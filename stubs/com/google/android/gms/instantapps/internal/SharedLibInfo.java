// Stand-in for Play services' com.google.android.gms.instantapps.internal.SharedLibInfo: a shared
// library that an instant app uses, by name and version.
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelFieldReader;
import unnamed.ParcelWriter;

public final class SharedLibInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SharedLibInfo> CREATOR = new Parcelable.Creator<SharedLibInfo>() {
        @Override
        public SharedLibInfo createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateObjectHeader(parcel);
            String name = null;
            int version = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelFieldReader.getFieldId(header)) {
                    case 2:
                        name = ParcelFieldReader.createString(parcel, header);
                        break;
                    case 3:
                        version = ParcelFieldReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return new SharedLibInfo(name, version);
        }

        @Override
        public SharedLibInfo[] newArray(int size) {
            return new SharedLibInfo[size];
        }
    };

    public final String name;
    public final int version;

    public SharedLibInfo(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 2, name);
        ParcelWriter.writeInt(dest, 3, version);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
