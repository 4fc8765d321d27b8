// Stand-in for Play services' com.google.android.gms.common.api.Status, with the minified names
// (a, c, g, h, b(), c()) that callers use beside the real ones.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Status implements Result, Parcelable {
    /** RESULT_SUCCESS. */
    public static final Status a = new Status(0);
    /** RESULT_INTERRUPTED. */
    public static final Status b = new Status(14);
    /** RESULT_INTERNAL_ERROR. */
    public static final Status c = new Status(8);
    /** RESULT_TIMEOUT. */
    public static final Status d = new Status(15);
    /** RESULT_CANCELED. */
    public static final Status e = new Status(16);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            PendingIntent intent = in.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(in) : null;
            return new Status(code, message, intent);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    /** The status code. */
    public final int g;
    /** The status message, or null. */
    public final String h;
    /** The resolution, or null. */
    public final PendingIntent i;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.g = statusCode;
        this.h = statusMessage;
        this.i = pendingIntent;
    }

    public boolean isSuccess() {
        return g <= 0;
    }

    /** isSuccess. */
    public boolean c() {
        return isSuccess();
    }

    /** hasResolution. */
    public boolean b() {
        return i != null;
    }

    public boolean isCanceled() {
        return g == 16;
    }

    public int getStatusCode() {
        return g;
    }

    public String getStatusMessage() {
        return h;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Status)) {
            return false;
        }
        Status s = (Status) o;
        return g == s.g && Objects.equals(h, s.h) && Objects.equals(i, s.i);
    }

    @Override
    public int hashCode() {
        return Objects.hash(g, h, i);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + g + ", resolution=" + i + (h != null ? ", message=" + h : "") + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub writes the code, the message and a presence flag as plain fields, in the order
        // CREATOR reads them; Play services' Status uses the SafeParcel format, so a parcel
        // written by one cannot be read by the other.
        dest.writeInt(g);
        dest.writeString(h);
        dest.writeInt(i != null ? 1 : 0);
        if (i != null) {
            i.writeToParcel(dest, flags);
        }
    }
}
