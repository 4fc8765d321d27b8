/*
 * Carries one package name across Binder as a parcel holding a single string; the only constructor
 * is private, so instances come from a Parcel through CREATOR.
 */
package com.google.android.instantapps.supervisor.storagetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request to prepare an Instant App for the storage transfer process.
 */
public class PrepareInstantAppRequest implements Parcelable {

  public static final Creator<PrepareInstantAppRequest> CREATOR =
      new Creator<PrepareInstantAppRequest>() {
        @Override
        public PrepareInstantAppRequest createFromParcel(Parcel in) {
          return new PrepareInstantAppRequest(in);
        }

        @Override
        public PrepareInstantAppRequest[] newArray(int size) {
          return new PrepareInstantAppRequest[size];
        }
      };

  private final String packageName;

  private PrepareInstantAppRequest(Parcel in) {
    // Must read fields in the same order writeToParcel writes them; a null string that was written
    // comes back as null.
    this.packageName = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(packageName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getPackageName() {
    return packageName;
  }
}
