package com.google.android.instantapps.supervisor.event;

import android.app.ApplicationErrorReport;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CrashInfoCreator;

/**
 * Lets a {@code ApplicationErrorReport.CrashInfo} object be passed between processes.
 *
 */
public class ParcelableCrashInfo extends ApplicationErrorReport.CrashInfo implements Parcelable {

    public ParcelableCrashInfo() {}

    /**
     * Creates an instance based on the given {@code Throwable}. The instance is created the same way
     * as {@code ApplicationErrorReport.CrashInfo}.
     */
    public ParcelableCrashInfo(Throwable t) {
        super(t);
    }

    /**
     * Reads fields through the CrashInfo parcel constructor, so the parcel must have been written
     * by the inherited writeToParcel.
     */
    public ParcelableCrashInfo(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; a receiving process uses it to rebuild the object.
     */
    public static final Parcelable.Creator CREATOR = new CrashInfoCreator();
}
