/*
 * Records an opt-in version, the opted-in account name and the accounts that may opt in, and
 * writes the three as safe-parcel fields 2, 3 and 4.
 */
package com.google.android.gms.instantapps.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelWriter;
import unnamed.OptInInfoCreator;

public class OptInInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OptInInfoCreator();

    public final int optInVersion;
    public final String optInId;
    /**
     * Despite the deprecation marker, this array is still written as field 4 and still returned by
     * getEligibleAccounts.
     */
    @Deprecated
    public final Account[] accounts;

    public OptInInfo(int optInVersion, String optInId, Account[] accounts) {
        this.optInVersion = optInVersion;
        this.optInId = optInId;
        this.accounts = accounts;
    }

    /** The accounts that may opt in. */
    public final Account[] getEligibleAccounts() {
        return accounts;
    }

    /** The name of the opted-in account (optInId), or null when none is opted in. */
    public final String getAccountName() {
        return optInId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        // The header value from beginObjectHeader must be passed to finishObjectHeader once all
        // three fields are written.
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.optInVersion);
        ParcelWriter.writeString(parcel, 3, this.optInId);
        ParcelWriter.writeTypedArray(parcel, 4, this.accounts, flags);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }
}
