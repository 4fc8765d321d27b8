/*
 * Carries a rating system and its value and writes them as safe-parcel fields 2 and 3.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelWriter;
import unnamed.ContentRatingCreator;

public class ContentRating extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ContentRatingCreator();

    public final String ratingSystem;
    public final String ratingValue;

    public ContentRating(String ratingSystem, String ratingValue) {
        this.ratingSystem = ratingSystem;
        this.ratingValue = ratingValue;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        // beginObjectHeader's result must be passed to finishObjectHeader after the last field so
        // the header can be completed.
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.ratingSystem);
        ParcelWriter.writeString(parcel, 3, this.ratingValue);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }
}
