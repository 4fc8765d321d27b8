package com.google.android.libraries.bind.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Utility class for reading and writing data to Parcels.
 */
public class ParcelUtil {

  /**
   * The value must be Parcelable or Serializable, or the cast fails. Null is not Parcelable, so it
   * takes the Serializable branch.
   */
  public static void writeObjectToParcel(Object dataKey, Parcel out, int flags) {
    boolean isParcelable = dataKey instanceof Parcelable;
    // write a marker to determine if dataKey is Parcelable or Serializable
    out.writeByte((byte) (isParcelable ? 1 : 0));
    if (isParcelable) {
      out.writeParcelable((Parcelable) dataKey, flags);
    } else {
      out.writeSerializable((Serializable) dataKey);
    }
  }

  /**
   * Must mirror writeObjectToParcel: the marker byte first, then the value.
   */
  public static Object readObjectFromParcel(Parcel in, ClassLoader classLoader) {
    Object dataKey;
    boolean isParcelable = (in.readByte() == 1);
    if (isParcelable) {
      // read it back as a Parcelable
      dataKey = in.readParcelable(classLoader);
    } else {
      // read it back as a Serializable
      dataKey = in.readSerializable();
    }
    return dataKey;
  }

}
