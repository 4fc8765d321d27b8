package com.google.android.instantapps.config.api;

import android.os.Parcel;

/**
 * Handles translation of custom objects for Instant Apps services.
 */
public interface TransformParcelHandler<T> {

  /** Writes into a parcel. */
  void writeToParcel(Parcel parcel, T object);

  /** Reads from a parcel. */
  T readFromParcel(Parcel parcel);
}
