/*
 * Carries no declared fields of its own, so any data it is parsed from is kept entirely as unknown
 * fields. Equality and hashing depend only on that store, and writing is left to the superclass,
 * which re-emits it.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class RateAndSuggestContainer
        extends ExtendableMessageNano<RateAndSuggestContainer> {

    public RateAndSuggestContainer() {
        clear();
    }

    public RateAndSuggestContainer clear() {
        unknownFieldData = null;
        // The -1 forces the serialized size to be recomputed on next use.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RateAndSuggestContainer)) {
            return false;
        }
        RateAndSuggestContainer other = (RateAndSuggestContainer) o;

        // Check unknown fields
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            // A null store and an empty one are treated as equal.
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
    public RateAndSuggestContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Every nonzero tag is passed to the unknown-field store. A 0 tag at end of input, or a
        // false return from the store, ends the loop.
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
