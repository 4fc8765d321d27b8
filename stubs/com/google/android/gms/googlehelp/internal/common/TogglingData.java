// Stand-in for Play services' com.google.android.gms.googlehelp.internal.common.TogglingData: the
// texts of the help screen's toggle that returns to the app.
package com.google.android.gms.googlehelp.internal.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelWriter;
import unnamed.TogglingDataCreator;

public final class TogglingData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TogglingDataCreator();

    public final String pipTitle;
    public final String pipInitialTitle;
    public final String pipDismissedTitle;

    public TogglingData(String pipTitle, String pipInitialTitle, String pipDismissedTitle) {
        this.pipTitle = pipTitle;
        this.pipInitialTitle = pipInitialTitle;
        this.pipDismissedTitle = pipDismissedTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 2, pipTitle);
        ParcelWriter.writeString(dest, 3, pipInitialTitle);
        ParcelWriter.writeString(dest, 4, pipDismissedTitle);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
