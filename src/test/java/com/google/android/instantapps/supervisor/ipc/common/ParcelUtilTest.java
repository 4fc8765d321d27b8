/*
 * Checks that a native service's argument list round-trips through a parcel against a format of
 * ValueType entries. reconstruct writes each value as its entry's kind, scalar or array, and
 * deconstruct reads the values back in the same order. An optional array of handlers, one per
 * entry, can take over an entry's reading and writing. A parcel that runs out early gives a
 * shorter result, not an exception.
 */
package com.google.android.instantapps.supervisor.ipc.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import com.google.android.instantapps.config.api.TransformParcelHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.IntThenBinderParcelTransform;
import com.google.android.instantapps.supervisor.proto.ValueType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.MessageBuilder;
import unnamed.ParcelValueType;

/** A native service's arguments are read from and written back to parcels by the configured types. */
@RunWith(RobolectricTestRunner.class)
public class ParcelUtilTest {

  /**
   * Builds a ValueType by setting isArray and the kind's enum number directly on the builder's
   * instance. copyOnWrite is called before those writes, and then the message is built.
   */
  private static ValueType type(boolean isArray, ParcelValueType kind) {
    MessageBuilder builder = ValueType.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ((ValueType) builder.instance).isArray = isArray;
    ((ValueType) builder.instance).kind = kind.getNumber();
    return (ValueType) builder.build();
  }

  @Test
  public void roundTripAndShortParcel() {
    ValueType[] format = {
      type(false, ParcelValueType.INT), type(false, ParcelValueType.STRING), type(true, ParcelValueType.INT)
    };
    Parcel parcel = Parcel.obtain();
    // The values line up with the format one for one: an Integer for INT, a String for STRING, and
    // an int[] for the array entry.
    ParcelUtil.reconstruct(parcel, new Object[] {5, "s", new int[] {1, 2}}, format, null);
    // Rewound so that deconstruct reads from the first value written.
    parcel.setDataPosition(0);
    Object[] read = ParcelUtil.deconstruct(parcel, format, null);
    assertEquals(5, read[0]);
    assertEquals("s", read[1]);
    assertArrayEquals(new int[] {1, 2}, (int[]) read[2]);

    // Only the single int 7 is present. Reading the three-entry format is expected to stop after
    // one value, giving length 1 rather than failing.
    Parcel shortParcel = Parcel.obtain();
    shortParcel.writeInt(7);
    shortParcel.setDataPosition(0);
    assertEquals(1, ParcelUtil.deconstruct(shortParcel, format, null).length);
  }

  @Test
  public void handlerReplacesTheType() {
    ValueType[] format = {type(false, ParcelValueType.INT)};
    // The handler at index 0 replaces the INT treatment of entry 0. A null value therefore
    // round-trips as null, even though a plain INT could not carry it.
    TransformParcelHandler[] handlers = {new IntThenBinderParcelTransform()};
    Parcel parcel = Parcel.obtain();
    ParcelUtil.reconstruct(parcel, new Object[] {null}, format, handlers);
    parcel.setDataPosition(0);
    assertNull(ParcelUtil.deconstruct(parcel, format, handlers)[0]);
  }
}
