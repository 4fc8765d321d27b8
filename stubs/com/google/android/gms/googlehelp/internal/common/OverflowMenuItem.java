// Stand-in for Play services' com.google.android.gms.googlehelp.internal.common.OverflowMenuItem:
// an item of the help screen's overflow menu.
package com.google.android.gms.googlehelp.internal.common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.OverflowMenuItemCreator;
import unnamed.ParcelWriter;

public final class OverflowMenuItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OverflowMenuItemCreator();

    public final int id;
    public final String title;
    public final Intent intent;

    public OverflowMenuItem(int id, String title, Intent intent) {
        this.id = id;
        this.title = title;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 2, id);
        ParcelWriter.writeString(dest, 3, title);
        ParcelWriter.writeParcelable(dest, 4, intent, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
