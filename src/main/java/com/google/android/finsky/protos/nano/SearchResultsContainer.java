/*
 * A protobuf message with no declared fields. Whatever mergeFrom reads is kept in the inherited
 * unknown-field store, and equals and hashCode depend only on that store, treating null and empty
 * as the same. Two freshly cleared instances are therefore equal and hash alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SearchResultsContainer extends ExtendableMessageNano<SearchResultsContainer> {
    public SearchResultsContainer() {
        clear();
    }

    public SearchResultsContainer clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            z = true;
        } else if (o instanceof SearchResultsContainer) {
            SearchResultsContainer other = (SearchResultsContainer) o;
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                    z = true;
                }
            } else {
                z = this.unknownFieldData.equals(other.unknownFieldData);
            }
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // Only the class name and the unknown-field data affect the hash, so every instance
        // without unknown data hashes to the same value.
        int hashCode = (((getClass().getName().hashCode() + 527) * 31) + 0) * 31;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        return hashCode + i;
    }

    public SearchResultsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 marks the end of input; every other tag is stored as unknown.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
