/*
 * Gathers what is known about an instant app before launch, namely intents, its AppInfo and
 * matching Route, a signature, referrer, token, hash and options, and writes it as safe-parcel
 * fields 2 to 17 with 7 unused. create is the shown factory. It checks two arguments, fixes
 * version at 2 and maps its parameters onto the constructor in a different order, so several
 * fields are filled from parameters with other names.
 */
package com.google.android.gms.instantapps.internal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ActivityChecks;
import unnamed.ParcelWriter;
import unnamed.PreLaunchInfoCreator;

public class InstantAppPreLaunchInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PreLaunchInfoCreator();

    public final int version;
    public final String packageName;
    public final boolean isInstant;
    public final Intent launchIntent;
    public final Intent fallbackIntent;
    public final AppInfo appInfo;
    public final Route route;
    public final boolean isRequired;
    public final byte[] signature;
    public final String referrer;
    public final int flags;
    public final String token;
    public final int sdkVersion;
    public final byte[] hash;
    public final Bundle options;

    public InstantAppPreLaunchInfo(int version, String packageName, boolean isInstant, Intent launchIntent, Intent fallbackIntent, AppInfo appInfo, Route route, boolean isRequired, byte[] signature, String referrer, int flags, int sdkVersion, String token, byte[] hash, Bundle options) {
        this.version = version;
        this.packageName = packageName;
        this.isInstant = isInstant;
        this.launchIntent = launchIntent;
        this.fallbackIntent = fallbackIntent;
        this.appInfo = appInfo;
        this.route = route;
        this.isRequired = isRequired;
        this.signature = signature;
        this.referrer = referrer;
        this.flags = flags;
        this.token = token;
        this.sdkVersion = sdkVersion;
        this.hash = hash;
        this.options = options;
    }

    /** The opted-in account: field 3, which the tree names packageName (PreLaunchInfoCallback2 reads it as the account). */
    public final String getAccountName() {
        return packageName;
    }

    public final AppInfo getAppInfo() {
        return appInfo;
    }

    /** The route of the app that the launch URL matched. */
    public final Route getMatchingRoute() {
        return route;
    }

    public static InstantAppPreLaunchInfo create(String packageName, Intent launchIntent, boolean remote, String referrer, int minSdkVersion, int versionCode, String token, byte[] data, AppInfo info, Route route, boolean live, byte[] signature, Bundle options) {
        // Both go to ActivityChecks.checkNotNull before anything is built; the other arguments,
        // info and route included, are passed on unchecked.
        ActivityChecks.checkNotNull(packageName);
        ActivityChecks.checkNotNull(launchIntent);
        // Mapping: remote fills isInstant, launchIntent is left null and the caller's intent goes
        // to fallbackIntent (field 6), live fills isRequired, minSdkVersion fills flags (field
        // 13), versionCode fills sdkVersion (field 16) and data fills hash. Example: minSdkVersion
        // 21 and versionCode 3 give flags 21 and sdkVersion 3.
        return new InstantAppPreLaunchInfo(2, packageName, remote, null, launchIntent, info, route, live, signature, referrer, minSdkVersion, versionCode, token, data, options);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Parcel parcel = dest;
        int existingPadding = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.version);
        ParcelWriter.writeString(parcel, 3, this.packageName);
        ParcelWriter.writeBoolean(parcel, 4, this.isInstant);
        ParcelWriter.writeParcelable(parcel, 5, this.launchIntent, flags);
        ParcelWriter.writeParcelable(parcel, 6, this.fallbackIntent, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.appInfo, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.route, flags);
        ParcelWriter.writeBoolean(parcel, 10, this.isRequired);
        ParcelWriter.writeByteArray(parcel, 11, this.signature);
        ParcelWriter.writeString(parcel, 12, this.referrer);
        ParcelWriter.writeInt(parcel, 13, this.flags);
        ParcelWriter.writeString(parcel, 14, this.token);
        // Writes stay in ascending id order, so options (15) is written before sdkVersion (16)
        // even though sdkVersion is declared first.
        ParcelWriter.writeBundle(parcel, 15, this.options);
        ParcelWriter.writeInt(parcel, 16, this.sdkVersion);
        ParcelWriter.writeByteArray(parcel, 17, this.hash);
        ParcelWriter.finishObjectHeader(parcel, existingPadding);
    }
}
