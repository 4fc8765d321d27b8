// Stand-in for Play services' com.google.android.gms.instantapps.InstantAppIntentData: the
// intent that launches an instant app for a URL, with the match result.
package com.google.android.gms.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.InstantAppIntentDataCreator;
import unnamed.ParcelWriter;

public final class InstantAppIntentData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new InstantAppIntentDataCreator();

    public final Intent launchIntent;
    public final int matchResult;
    public final String packageName;

    public InstantAppIntentData(Intent launchIntent, int matchResult, String packageName) {
        this.launchIntent = launchIntent;
        this.matchResult = matchResult;
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, launchIntent, flags);
        ParcelWriter.writeInt(dest, 2, matchResult);
        ParcelWriter.writeString(dest, 3, packageName);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
