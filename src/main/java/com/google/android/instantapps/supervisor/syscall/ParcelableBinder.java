/*
 * Moves a binder through a Parcel in one direction. The sending instance wraps a ParcelWriter that
 * writes into the Parcel. The receiving instance, built by the Parcel constructor, reads a strong
 * binder back. Each instance fills just one of the two fields and leaves the other null.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.ParcelWriter;
import unnamed.ParcelableBinderCreator;
import unnamed.Preconditions2;

public class ParcelableBinder implements Parcelable {

    public static final Creator CREATOR = new ParcelableBinderCreator();
    public final IBinder binder;
    private final ParcelWriter parcelWriter;

    public ParcelableBinder(ParcelWriter parcelWriter) {
        this.binder = null;
        this.parcelWriter = parcelWriter;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Preconditions2.checkState(flags == 0, "flags must be 0");
        // A sending instance built with a null writer writes nothing at all.
        if (this.parcelWriter != null) {
            this.parcelWriter.writeToParcel(dest);
        }
    }

    public ParcelableBinder(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
        this.parcelWriter = null;
        // Fails with NullPointerException when the Parcel held no binder at the read position.
        Objects.requireNonNull(this.binder);
    }
}
