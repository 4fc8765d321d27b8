/*
 * Describes a visited app with its icon, package, title, URL, category, tags and content rating,
 * and writes it as safe-parcel fields 2 to 8. Every field but tags is public and can be
 * reassigned. tags is a private copy, reachable only through the read-only view from getTags.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.ParcelWriter;
import unnamed.VisitedApplicationCreator;

public class VisitedApplication extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new VisitedApplicationCreator();

    public BitmapTeleporter icon;
    public String packageName;
    public String title;
    public String url;
    public String category;
    private ArrayList tags;
    public ContentRating contentRating;

    public VisitedApplication(BitmapTeleporter icon, String packageName, String title, String url, String category, Collection tags, ContentRating contentRating) {
        this.icon = icon;
        this.packageName = packageName;
        this.title = title;
        this.url = url;
        this.category = category;
        // Copies the tags into a list sized to the input, and a null collection yields an empty
        // list, so getTags and writeToParcel never see null.
        this.tags = new ArrayList(tags == null ? 0 : tags.size());
        if (tags != null) {
            this.tags.addAll(tags);
        }
        this.contentRating = contentRating;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, this.icon, flags);
        ParcelWriter.writeString(parcel, 3, this.packageName);
        ParcelWriter.writeString(parcel, 4, this.title);
        ParcelWriter.writeString(parcel, 5, this.url);
        ParcelWriter.writeString(parcel, 6, this.category);
        // Goes through getTags, which holds the same elements as the private list.
        ParcelWriter.writeStringList(parcel, 7, getTags());
        ParcelWriter.writeParcelable(parcel, 8, this.contentRating, flags);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }

    public final List getTags() {
        // Wraps the internal list without copying it: later changes to the list show through the
        // view, but callers cannot change the list through it.
        return Collections.unmodifiableList(this.tags);
    }
}
