/*
 * Empty Parcelable result of prepareInstantApp: it writes nothing and reads nothing, so it adds
 * nothing to the parcel, and success shows only as the call returning without an exception.
 */
package com.google.android.instantapps.supervisor.storagetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response of request to prepare an Instant App for the storage transfer process.
 * Carries no data.
 */
public class PrepareInstantAppResponse implements Parcelable {

  public static final Creator<PrepareInstantAppResponse> CREATOR =
      new Creator<PrepareInstantAppResponse>() {
        @Override
        public PrepareInstantAppResponse createFromParcel(Parcel in) {
          return new PrepareInstantAppResponse(in);
        }

        @Override
        public PrepareInstantAppResponse[] newArray(int size) {
          return new PrepareInstantAppResponse[size];
        }
      };

  private PrepareInstantAppResponse(Parcel in) {}

  /**
   * Public so the service side can build the reply; the Parcel constructor exists only for
   * CREATOR.
   */
  public PrepareInstantAppResponse() {}

  @Override
  public void writeToParcel(Parcel dest, int flags) {}

  @Override
  public int describeContents() {
    return 0;
  }
}
