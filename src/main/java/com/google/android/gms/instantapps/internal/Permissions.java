/*
 * Holds four arrays of permission names, for granted, requested, optional and denied permissions,
 * and writes them as safe-parcel fields 1 to 4.
 */
package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelWriter;
import unnamed.PermissionsCreator;

public final class Permissions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PermissionsCreator();

    public final String[] grantedPermissions;
    public final String[] requestedPermissions;
    public final String[] optionalPermissions;
    public final String[] deniedPermissions;

    /**
     * The arrays are stored by reference, so later changes by the caller show up here.
     */
    public Permissions(String[] grantedPermissions, String[] requestedPermissions, String[] optionalPermissions, String[] deniedPermissions) {
        this.grantedPermissions = grantedPermissions;
        this.requestedPermissions = requestedPermissions;
        this.optionalPermissions = optionalPermissions;
        this.deniedPermissions = deniedPermissions;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        // Ids start at 1 here, not 2. Denied is field 3 and optional is field 4, the reverse of
        // the constructor's parameter order, so anything that reads by id must use these numbers.
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeStringArray(parcel, 1, this.grantedPermissions);
        ParcelWriter.writeStringArray(parcel, 2, this.requestedPermissions);
        ParcelWriter.writeStringArray(parcel, 3, this.deniedPermissions);
        ParcelWriter.writeStringArray(parcel, 4, this.optionalPermissions);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }
}
