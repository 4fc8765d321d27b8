/*
 * Models a protobuf nano message that declares no fields of its own, so any bytes parsed into it
 * survive only as unknown-field data held by the base class. Parsing keeps every field it reads as
 * unknown, and equality and hashing depend only on that stored data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class PaddedCollectionContainer extends ExtendableMessageNano<PaddedCollectionContainer> {
  public PaddedCollectionContainer() {
    clear();
  }

  public PaddedCollectionContainer clear() {
    this.unknownFieldData = null;
    // A cached size of -1 marks the serialized size as not yet computed, so it is worked out again
    // on next use.
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PaddedCollectionContainer)) {
      return false;
    }
    PaddedCollectionContainer that = (PaddedCollectionContainer) other;

    // Null and empty unknown-field data count as equal, so a fresh message equals one parsed from
    // empty input.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty())) {
      return (that.unknownFieldData == null) || (that.unknownFieldData.isEmpty());
    }
    return this.unknownFieldData.equals(that.unknownFieldData);
  }

  public int hashCode() {
    int result = 17;
    String name = getClass().getName();
    result = result * 31 + name.hashCode();

    result = result * 31 + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());

    return result;
  }

  public PaddedCollectionContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      // A tag of 0 means the input is exhausted.
      case 0:
        return this;
      default:
        // Stop reading when the unknown field cannot be stored (e.g. an end-group tag)
        if (!storeUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
