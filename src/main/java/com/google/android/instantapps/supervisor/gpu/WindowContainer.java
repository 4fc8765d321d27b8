/*
 * Parcelable wrapper for a Surface. writeToParcel writes only the Surface, and the parcel
 * constructor (used by CREATOR) reads it back. The two must stay in step.
 */
package com.google.android.instantapps.supervisor.gpu;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Surface;

/**
 * Carries a window's Surface between the isolated process and the supervisor; only the Surface is
 * parceled.
 */
public class WindowContainer implements Parcelable {

  /**
   * CREATOR is the static field that Android's parcel machinery looks up to rebuild instances on
   * the receiving side.
   */
  public static final Parcelable.Creator<WindowContainer> CREATOR =
      new Parcelable.Creator<WindowContainer>() {
        @Override
        public WindowContainer createFromParcel(Parcel parcel) {
          return new WindowContainer(parcel);
        }

        @Override
        public WindowContainer[] newArray(int size) {
          return new WindowContainer[size];
        }
      };

  public final Surface surface;

  public WindowContainer(Surface surface) {
    this.surface = surface;
  }

  public WindowContainer(Parcel parcel) {
    // Reads exactly the one Surface that writeToParcel wrote; any field added to one side must be
    // added to the other.
    this.surface = Surface.CREATOR.createFromParcel(parcel);
  }

  @Override
  public final int describeContents() {
    // Reports no special contents; no CONTENTS_FILE_DESCRIPTOR bit is set.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // surface must be non-null here, or this throws NullPointerException.
    surface.writeToParcel(parcel, flags);
  }
}
