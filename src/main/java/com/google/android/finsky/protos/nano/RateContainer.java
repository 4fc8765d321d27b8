/*
 * Declares no fields, so a parsed instance holds only unknown-field data. equals, hashCode and
 * serialization through the superclass all act on that store alone, and clear() empties it.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class RateContainer
        extends ExtendableMessageNano<RateContainer> {

    public RateContainer() {
        clear();
    }

    public RateContainer clear() {
        unknownFieldData = null;
        // Setting it to -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RateContainer)) {
            return false;
        }
        RateContainer other = (RateContainer) o;

        // Check unknown fields
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            // Null and empty unknown-field stores compare as equal, matching hashCode's 0 for
            // both.
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = getClass().getName().hashCode() + 527;
        result = 31 * result + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public RateContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each nonzero tag is stored as unknown data until tag 0, or until the store returns
        // false, as at an end-group tag.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
