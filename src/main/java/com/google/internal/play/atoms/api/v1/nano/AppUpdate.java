/*
 * Defines no fields of its own, so parsing routes every field into the unknown-field store, and
 * the inherited writeTo replays them in the order read. The hash also works from the serialized
 * bytes.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the atoms API.
 * Its class is missing and its fields are not known, so it keeps every field it reads as an
 * unknown field and writes them back unchanged.
 */
public final class AppUpdate extends ExtendableMessageNano<AppUpdate> {
  /**
   * Lazily created, shared zero-length array; the second check inside the lock keeps it to one
   * instance.
   */
  private static volatile AppUpdate[] emptyArray;

  public static AppUpdate[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new AppUpdate[0];
        }
      }
    }
    return emptyArray;
  }

  public AppUpdate() {
    cachedSize = -1;
  }

  @Override
  public AppUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Ends on tag 0, the end of input, or when storeUnknownField returns false, as at an
      // end-group tag.
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /** Equal when the fields held (all unknown) are, that is when the bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof AppUpdate && MessageNano.messageNanoEquals(this, (AppUpdate) other);
  }

  @Override
  public int hashCode() {
    // Serializes on each call to hash the bytes.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
