package com.google.android.instantapps.supervisor.ipc.common;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.instantapps.config.api.TransformParcelHandler;
import com.google.android.instantapps.supervisor.proto.ValueType;

import java.util.Arrays;

import unnamed.ParcelValueType;
import unnamed.Preconditions2;

/**
 * Utility class for interacting with Parcels. Most methods rely on a {@link
 * com.google.android.instantapps.supervisor.proto.ValueType} identifying the types of
 * objects that will be written or read.
 */
public class ParcelUtil {

  private ParcelUtil() {
  }

  /**
   * Reads back the objects that were written by
   * {@link #reconstruct(Parcel, Object[], ValueType[], TransformParcelHandler[])}.
   *
   * @param parcel A {@link Parcel}
   * @param parcelFormat A collection of {@link ValueType}s that are used to parse the {@code parcel}.
   * This must be the same format that was used to write out the {@code parcel}.
   * @param parcelHandlers Optional handlers; a non-null entry is used instead of the matching
   * {@link ValueType} to read that value.
   * @return An array of {@link Object}s that each correspond to a {@link ValueType} in the {@code
   *     parcelFormat}. The array is shorter if the parcel runs out of data. No type casting is
   *     done, it is up to the caller to cast these objects into their desired type.
   */
  public static Object[] deconstruct(
      Parcel parcel,
      ValueType[] parcelFormat, TransformParcelHandler[] parcelHandlers) {
    // parcelHandlers, when non-null, must have an entry for every index read here.
    Object[] objects = new Object[parcelFormat.length];
    for (int i = 0; i < parcelFormat.length; i++) {
      // If there are no more values in the parcel, return only the values read so far.
      if (parcel.dataAvail() == 0) {
        return Arrays.copyOf(objects, i);
      }

      ValueType valueType = parcelFormat[i];
      // When the TransformParcelHandler provided isn't null, use it for extracting the value
      if (parcelHandlers != null && parcelHandlers[i] != null) {
        // The handler does its own reading, and valueType is ignored for this slot.
        objects[i] = parcelHandlers[i].readFromParcel(parcel);
        continue;
      }
      if (valueType.isArray) {
        // These ordinal cases must match those in reconstruct and isSupportedType. Reordering the
        // ParcelValueType constants changes which read each case performs.
        switch (typeOf(valueType).ordinal()) {
          case 2:
            objects[i] = parcel.createByteArray();
            break;
          case 9:
            objects[i] = parcel.createStringArray();
            break;
          case 5:
            objects[i] = parcel.createIntArray();
            break;
          case 8:
            objects[i] = parcel.createLongArray();
            break;
          case 6:
            objects[i] = parcel.createFloatArray();
            break;
          case 7:
            objects[i] = parcel.createDoubleArray();
            break;
          default:
            // Any kind without an array read throws, and the whole read fails.
            enforceUnknownType(valueType);
        }
      } else {
        switch (typeOf(valueType).ordinal()) {
          case 2:
            objects[i] = parcel.readByte();
            break;
          case 13:
            objects[i] = parcel.readStrongBinder();
            break;
          case 15:
            objects[i] = parcel.readBundle();
            break;
          case 9:
            objects[i] = parcel.readString();
            break;
          case 14:
            // Throws if the writer recorded an exception. Otherwise this consumes the no-exception
            // header and the slot stays null.
            parcel.readException();
            objects[i] = null;
            break;
          case 5:
            objects[i] = parcel.readInt();
            break;
          case 8:
            objects[i] = parcel.readLong();
            break;
          case 6:
            objects[i] = parcel.readFloat();
            break;
          case 7:
            objects[i] = parcel.readDouble();
            break;
          default:
            enforceUnknownType(valueType);
        }
      }
    }
    return objects;
  }

  /** Returns the type of the given {@code valueType}, or {@code UNRECOGNIZED} if it has none. */
  private static ParcelValueType typeOf(ValueType valueType) {
    // A kind number that forNumber does not know maps to UNRECOGNIZED and reaches the default
    // branches, which throw.
    ParcelValueType type = ParcelValueType.forNumber(valueType.kind);
    return type == null ? ParcelValueType.UNRECOGNIZED : type;
  }

  private static void enforceUnknownType(ValueType valueType) {
    throw new IllegalStateException(
        "Unknown ValueType for Parcel: " + typeOf(valueType).getNumber() + ":" + valueType
            .typeName);
  }

  /**
   * Returns {@code true} if the given {@code type} can be parsed by Parcels.
   */
  public static boolean isSupportedType(ValueType type) {
    // Must list exactly the ordinals the read and write switches handle. Any other kind throws in
    // deconstruct and reconstruct.
    if (type.isArray) {
      switch (typeOf(type).ordinal()) {
        case 2:
        case 9:
        case 5:
        case 6:
        case 7:
        case 8:
          return true;
      }
      return false;
    } else {
      switch (typeOf(type).ordinal()) {
        case 2:
        case 15:
        case 13:
        case 9:
        case 14:
        case 5:
        case 8:
        case 6:
        case 7:
          return true;
      }
      return false;
    }
  }

  /**
   * Reconstruct is the opposite of
   * {@link #deconstruct(Parcel, ValueType[], TransformParcelHandler[])}. It will use the
   * given {@code parcelFormat} and array of {@code objects} to be written into a {@link
   * Parcel}.
   *
   * @param parcel The {@link Parcel} to write the {@code objects} to.
   * @param objects An array of {@link Object}s that correspond elementwise to a {@link ValueType}
   * from the {@code parcelFormat}.
   * @param parcelFormat A series of {@link ValueType}s that describe how the {@code objects} should
   * be parsed and interpreted when being written and read.
   * @param parcelHandlers Optional handlers; a non-null entry is used instead of the matching
   * {@link ValueType} to write that value.
   */
  public static void reconstruct(
      Parcel parcel,
      Object[] objects,
      ValueType[] parcelFormat, TransformParcelHandler[] parcelHandlers) {
    // objects may be shorter than parcelFormat, matching the truncated arrays deconstruct returns.
    // parcelHandlers, when non-null, must be at least as long as objects.
    Preconditions2.checkArgument(
        objects.length <= parcelFormat.length, "parcelFormat must have enough elements to describe data");
    for (int i = 0; i < objects.length; i++) {
      Object data = objects[i];

      if (parcelHandlers != null && parcelHandlers[i] != null) {
        // The handler receives the slot value as is, including null.
        parcelHandlers[i].writeToParcel(parcel, data);
        continue;
      }
      ValueType valueType = parcelFormat[i];
      if (valueType.isArray) {
        switch (typeOf(valueType).ordinal()) {
          case 2:
            // Parcel accepts null arrays, so a null array slot is written without error.
            parcel.writeByteArray((byte[]) data);
            break;
          case 9:
            parcel.writeStringArray((String[]) data);
            break;
          case 5:
            parcel.writeIntArray((int[]) data);
            break;
          case 8:
            parcel.writeLongArray((long[]) data);
            break;
          case 6:
            parcel.writeFloatArray((float[]) data);
            break;
          case 7:
            parcel.writeDoubleArray((double[]) data);
            break;
          default:
            enforceUnknownType(valueType);
        }
      } else {
        switch (typeOf(valueType).ordinal()) {
          case 2:
            // The unboxing casts throw NullPointerException on a null slot and ClassCastException
            // on a different boxed type.
            parcel.writeByte((Byte) data);
            break;
          case 13:
            parcel.writeStrongBinder((IBinder) data);
            break;
          case 15:
            parcel.writeBundle((Bundle) data);
            break;
          case 9:
            parcel.writeString((String) data);
            break;
          case 14:
            // The slot value is ignored; this writes the no-exception header that readException
            // consumes.
            parcel.writeNoException();
            break;
          case 5:
            parcel.writeInt((Integer) data);
            break;
          case 8:
            parcel.writeLong((Long) data);
            break;
          case 6:
            parcel.writeFloat((Float) data);
            break;
          case 7:
            parcel.writeDouble((Double) data);
            break;
          default:
            enforceUnknownType(valueType);
        }
      }
    }
  }
}
