/*
 * Carries one boolean as field 1 on the wire, plus any other fields read, which are stored as
 * unknown fields and written after it. The size computation and writeTo use the same test, writing
 * the boolean only when it is true, so the measured size always matches the bytes written. equals
 * and hashCode both go through the serialized bytes.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the atoms API.
 * Its class is missing; its field is numbered as declared (1). Other fields read are kept as
 * unknown fields and written back unchanged.
 */
public final class UserPrefsSelector extends ExtendableMessageNano<UserPrefsSelector> {
  /** Set by WhApiClientImpl. */
  public boolean deviceEnableInstantApps;

  public UserPrefsSelector() {
    cachedSize = -1;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A false value is left off the wire, so false and absent give the same bytes and equal
    // messages. True costs two bytes, one for the tag and one for the value, so a message with
    // only this field set measures 2.
    if (deviceEnableInstantApps) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, deviceEnableInstantApps);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (deviceEnableInstantApps) {
      output.writeBool(1, deviceEnableInstantApps);
    }
    super.writeTo(output);
  }

  @Override
  public UserPrefsSelector mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 8 is field 1 with the varint wire type (1 << 3 | 0).
        case 8:
          deviceEnableInstantApps = input.readBool();
          break;
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof UserPrefsSelector
        && MessageNano.messageNanoEquals(this, (UserPrefsSelector) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
