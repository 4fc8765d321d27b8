/*
 * Holds a protocol buffer nano message that declares no fields of its own. Every field it parses
 * is kept as unknown data by the base class and written back by the inherited writeTo, so data
 * passes through unchanged. Equality and hashing therefore depend only on that unknown data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * A protocol buffer class.
 */
public final class DealsAndPromosContainer extends ExtendableMessageNano<DealsAndPromosContainer> {

    public DealsAndPromosContainer() {
        clear();
    }

    /**
     * With no declared fields, resetting means only dropping unknown data and marking the cached
     * size stale.
     */
    public DealsAndPromosContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DealsAndPromosContainer)) {
            return false;
        }
        DealsAndPromosContainer other = (DealsAndPromosContainer) o;
        // Null and empty unknown-field maps are treated as equal, so two freshly built instances
        // compare equal.
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        }
        return other.unknownFieldData == null ||
                other.unknownFieldData.isEmpty();
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (unknownFieldData == null ||
            unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public DealsAndPromosContainer mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Every nonzero tag goes to storeUnknownField. Reading stops at tag 0 (end of input) or
        // when that call reports an end-group tag.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
