/*
 * Bundles an error code, a timestamp, a session count, one account and an account array, and
 * writes them as safe-parcel fields 2 to 6 in declaration order.
 */
package com.google.android.gms.instantapps.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelWriter;
import unnamed.DiagnosticInfoCreator;

public class DiagnosticInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DiagnosticInfoCreator();

    public final int errorCode;
    public final long timestamp;
    public final int sessionCount;
    public final Account account;
    public final Account[] accounts;

    public DiagnosticInfo(int errorCode, long timestamp, int sessionCount, Account account, Account[] accounts) {
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.sessionCount = sessionCount;
        this.account = account;
        this.accounts = accounts;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        // The timestamp goes out as a long, and the account array is written as a typed array that
        // passes flags on to each Account; the header value must reach finishObjectHeader.
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.errorCode);
        ParcelWriter.writeLong(parcel, 3, this.timestamp);
        ParcelWriter.writeInt(parcel, 4, this.sessionCount);
        ParcelWriter.writeParcelable(parcel, 5, this.account, flags);
        ParcelWriter.writeTypedArray(parcel, 6, this.accounts, flags);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }
}
