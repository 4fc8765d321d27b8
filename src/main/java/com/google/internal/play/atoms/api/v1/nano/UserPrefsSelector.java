package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the atoms API.
 * Its class is missing and its fields are not known, so it keeps every field it reads as an
 * unknown field and writes them back unchanged.
 */
public final class UserPrefsSelector extends ExtendableMessageNano<UserPrefsSelector> {
  /** Set by WhApiClientImpl; its field number is not known, so it is held but not written. */
  public boolean deviceEnableInstantApps;

  public UserPrefsSelector() {
    cachedSize = -1;
  }

  @Override
  public UserPrefsSelector mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /** Equal when the fields held (all unknown) are, that is when the bytes are. */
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
