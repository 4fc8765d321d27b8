package com.google.android.instantapps.supervisor.syscall;

import android.os.Parcel;

/**
 * Trivial interface for a thing which can serialize itself to a Parcel.
 */
interface ParcelableWriter {
  /**
   * Writes into a parcel the caller supplies. Unlike Parcelable, no flags are passed.
   */
  void writeToParcel(Parcel out);
}
