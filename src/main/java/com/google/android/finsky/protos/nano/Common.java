/*
 * Groups an Image message, which keeps every field it reads as unknown data and compares and
 * hashes by its serialized bytes, with a Backend holder whose check passes any int through.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/** The common messages and enums of the Play Store protos (their class is missing). */
public final class Common {
  private Common() {}

  /**
   * An image of the Play Store protos.
   * Its class is missing and its fields are not known, so it keeps every field it reads as an
   * unknown field and writes them back unchanged.
   */
  public static final class Image extends ExtendableMessageNano<Image> {
    private static volatile Image[] emptyArray;

    /**
     * Makes the shared zero-length array once; the re-check inside the lock keeps racing threads
     * from each creating one.
     */
    public static Image[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Image[0];
          }
        }
      }
      return emptyArray;
    }

    public Image() {
      // -1 means the size is not measured yet; the first size query computes it.
      cachedSize = -1;
    }

    @Override
    public Image mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Returns at end of input (tag 0) or on an end-group tag that storeUnknownField does not
        // store.
        if (tag == 0 || !storeUnknownField(input, tag)) {
          return this;
        }
      }
    }

    /** Equal when the fields held (all unknown) are, that is when the bytes are. */
    @Override
    public boolean equals(Object other) {
      return other instanceof Image && MessageNano.messageNanoEquals(this, (Image) other);
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(MessageNano.toByteArray(this));
    }
  }

  /** The backends of the Play Store (a nano enum). */
  public static final class Backend {
    private Backend() {}

    /** The numbers of this enum are not known here, so every number is taken as valid. */
    public static int checkIdOrThrow(int value) {
      // Never throws, whatever the number, negative values included.
      return value;
    }
  }
}
