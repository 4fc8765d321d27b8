// Stand-in for Play services' com.google.android.gms.instantapps.internal.Route: a URL route of
// an instant app to the atom and activity that handle it. Callers read the minified fields a-g
// and the real getters.
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelFieldReader;
import unnamed.ParcelWriter;

public final class Route extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel parcel) {
            int end = ParcelFieldReader.validateObjectHeader(parcel);
            Route route = new Route(null, 0, null, null, null, null, null);
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelFieldReader.getFieldId(header)) {
                    case 2:
                        route.a = ParcelFieldReader.createString(parcel, header);
                        break;
                    case 3:
                        route.b = ParcelFieldReader.readInt(parcel, header);
                        break;
                    case 4:
                        route.c = ParcelFieldReader.createString(parcel, header);
                        break;
                    case 5:
                        route.d = ParcelFieldReader.createString(parcel, header);
                        break;
                    case 6:
                        route.e = ParcelFieldReader.createString(parcel, header);
                        break;
                    case 7:
                        route.f = ParcelFieldReader.createString(parcel, header);
                        break;
                    case 8:
                        route.g = ParcelFieldReader.createString(parcel, header);
                        break;
                    default:
                        ParcelFieldReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end);
            return route;
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    /** The host pattern. */
    public String a;
    /** The match type that goes with the patterns. */
    public int b;
    /** The path. */
    public String c;
    /** The path prefix. */
    public String d;
    /** The path pattern. */
    public String e;
    /** The atom (split) that handles the route. */
    public String f;
    /** The activity class that handles the route. */
    public String g;

    public Route(String hostPattern, int matchType, String path, String pathPrefix, String pathPattern,
            String atomName, String className) {
        this.a = hostPattern;
        this.b = matchType;
        this.c = path;
        this.d = pathPrefix;
        this.e = pathPattern;
        this.f = atomName;
        this.g = className;
    }

    public String getHostPattern() {
        return a;
    }

    public String getPath() {
        return c;
    }

    public String getPathPrefix() {
        return d;
    }

    public String getPathPattern() {
        return e;
    }

    public String getAtomName() {
        return f;
    }

    public String getClassName() {
        return g;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 2, a);
        ParcelWriter.writeInt(dest, 3, b);
        ParcelWriter.writeString(dest, 4, c);
        ParcelWriter.writeString(dest, 5, d);
        ParcelWriter.writeString(dest, 6, e);
        ParcelWriter.writeString(dest, 7, f);
        ParcelWriter.writeString(dest, 8, g);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
