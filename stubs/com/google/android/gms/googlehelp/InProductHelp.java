// Stand-in for Play services' com.google.android.gms.googlehelp.InProductHelp: a help request
// shown inside the product.
package com.google.android.gms.googlehelp;

import android.os.Parcel;
import android.os.Parcelable;

public final class InProductHelp implements Parcelable {
    public static final Parcelable.Creator<InProductHelp> CREATOR = new Parcelable.Creator<InProductHelp>() {
        @Override
        public InProductHelp createFromParcel(Parcel in) {
            return new InProductHelp(in.readParcelable(GoogleHelp.class.getClassLoader()));
        }

        @Override
        public InProductHelp[] newArray(int size) {
            return new InProductHelp[size];
        }
    };

    public final GoogleHelp googleHelp;

    public InProductHelp(GoogleHelp googleHelp) {
        this.googleHelp = googleHelp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub writes only the GoogleHelp, as a plain nested Parcelable without a safe-parcel
        // object header, whereas Play services' InProductHelp is a safe parcel.
        dest.writeParcelable(googleHelp, flags);
    }
}
