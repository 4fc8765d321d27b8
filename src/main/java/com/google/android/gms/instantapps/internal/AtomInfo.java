package com.google.android.gms.instantapps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelWriter;
import unnamed.AtomInfoCreator;

public class AtomInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AtomInfoCreator();

    public final String atomId;
    public final boolean isInstantOnly;
    public final String url;
    public final int minVersion;
    public final byte[] digest;
    public final String[] requiredPermissions;
    public final int[] versionCodes;
    // The atom id and its dependencies under the minified names that callers use.
    public final String a;
    public final String[] c;

    public AtomInfo(String atomId, String url, String[] perms, int[] versions, int minVersion, byte[] digest, boolean isInstantOnly) {
        this.atomId = atomId;
        this.url = url;
        this.requiredPermissions = perms;
        this.versionCodes = versions;
        this.minVersion = minVersion;
        this.digest = digest;
        this.isInstantOnly = isInstantOnly;
        // Same references as atomId and requiredPermissions, so the array is shared between the
        // two names.
        this.a = atomId;
        this.c = perms;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        // Ids are 2 and 4 through 9, with 3 unused; writes go in id order, which matches neither
        // the constructor's parameter order nor the field declarations.
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.atomId);
        ParcelWriter.writeString(parcel, 4, this.url);
        ParcelWriter.writeStringArray(parcel, 5, this.requiredPermissions);
        ParcelWriter.writeInt(parcel, 6, this.minVersion);
        ParcelWriter.writeByteArray(parcel, 7, this.digest);
        ParcelWriter.writeIntArray(parcel, 8, this.versionCodes);
        ParcelWriter.writeBoolean(parcel, 9, this.isInstantOnly);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }

    public final String getAtomName() {
        return atomId;
    }

    public final String getDownloadUrl() {
        return url;
    }

    /** The names of the atoms this one needs (the list the field requiredPermissions holds). */
    public final String[] getAtomDependencies() {
        return requiredPermissions;
    }

    private static int hash(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final int hashCode() {
        // Same result as a plain 31-based chain, with 961 = 31*31 applied to atomId in one step.
        // Example: atomId hash 5 and isInstantOnly false (Boolean hash 1237) give 5*961+1237 =
        // 6042, which is multiplied by 31 before url's hash is added, then on through minVersion,
        // the permissions array and versionCodes.
        return ((((hash(this.atomId) * 961 + hash(Boolean.valueOf(this.isInstantOnly))) * 31 + hash(this.url)) * 31 + hash(Integer.valueOf(this.minVersion))) * 31 + Arrays.hashCode(this.requiredPermissions)) * 31 + Arrays.hashCode(this.versionCodes);
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj fails instanceof, so equals(null) returns false.
        if (!(obj instanceof AtomInfo)) {
            return false;
        }
        AtomInfo other = (AtomInfo) obj;
        // digest is compared by content here but is left out of hashCode; objects that are equal
        // still have equal hashes, because differing digests can only make them unequal.
        if (!(this.atomId.equals(other.atomId) && this.isInstantOnly == other.isInstantOnly && this.url.equals(other.url) && this.minVersion == other.minVersion && Arrays.equals(this.digest, other.digest) && Arrays.equals(this.requiredPermissions, other.requiredPermissions) && Arrays.equals(this.versionCodes, other.versionCodes))) {
            return false;
        }
        return true;
    }
}
