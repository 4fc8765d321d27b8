/*
 * A message with no known fields: every tag it parses is kept in the inherited unknown-field
 * store, and writing and sizing are left to the inherited methods. Equality and hashing therefore
 * depend only on the class and those stored fields, with a null store treated like an empty one.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MediumCardContainer extends ExtendableMessageNano<MediumCardContainer> {
    public MediumCardContainer() {
        clear();
    }

    public MediumCardContainer clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediumCardContainer)) {
            return false;
        }
        MediumCardContainer other = (MediumCardContainer) o;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
    }

    public int hashCode() {
        return (((17 * 31) + getClass().getName().hashCode()) * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public MediumCardContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // When the store returns false for a tag, parsing stops early and the object is
            // returned as read so far.
            if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
