/*
 * Defines a protobuf nano message with no declared fields, so anything parsed from input is kept
 * only as unknown field data, and equality and hashing depend on that data alone.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class LimitedSearchResultsContainer
        extends ExtendableMessageNano<LimitedSearchResultsContainer> {

    public LimitedSearchResultsContainer() {
        super();
        clear();
    }

    /**
     * Drops any stored unknown fields and marks the cached size as uncomputed with -1.
     */
    public LimitedSearchResultsContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Treats null and empty unknown field data as equal, so two freshly cleared instances compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LimitedSearchResultsContainer)) {
            return false;
        }
        LimitedSearchResultsContainer other = (LimitedSearchResultsContainer) o;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return unknownFieldData.equals(other.unknownFieldData);
        }
    }

    /**
     * Null or empty unknown data adds 0, which matches how equals treats them.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result +
                ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    /**
     * Hands every nonzero tag to storeUnknownField; parsing ends at tag 0 or when that call
     * returns false.
     */
    @Override
    public LimitedSearchResultsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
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
