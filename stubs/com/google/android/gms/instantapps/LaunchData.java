// Stand-in for Play services' com.google.android.gms.instantapps.LaunchData: what is needed to
// launch an instant app (its intent, package, label and icon).
package com.google.android.gms.instantapps;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.LaunchDataCreator;
import unnamed.ParcelWriter;

public final class LaunchData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new LaunchDataCreator();

    public final Intent intent;
    public final String packageName;
    public final String applicationLabel;
    public final BitmapTeleporter applicationIcon;

    public LaunchData(Intent intent, String packageName, String applicationLabel, BitmapTeleporter applicationIcon) {
        this.intent = intent;
        this.packageName = packageName;
        this.applicationLabel = applicationLabel;
        this.applicationIcon = applicationIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 2, intent, flags);
        ParcelWriter.writeString(dest, 3, packageName);
        ParcelWriter.writeString(dest, 4, applicationLabel);
        ParcelWriter.writeParcelable(dest, 5, applicationIcon, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
