package com.google.android.instantapps.config.api;

import android.os.Parcel;

/**
 * Handles translation of custom objects for Instant Apps services.
 */
public interface TransformParcelHandler {

  /** Writes into a parcel. */
  void writeToParcel(Parcel parcel, Object object);

  /** Reads from a parcel. */
  Object readFromParcel(Parcel parcel);
}
