/*
 * Represents a message with no declared fields. mergeFrom routes every nonzero tag into the
 * unknown-field storage of ExtendableMessageNano, and the inherited writeTo and
 * computeSerializedSize serialize that storage again, so the content passes through unchanged.
 * Equality and hashing depend only on that retained data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class NonOrderedTopChartsCollection extends ExtendableMessageNano<NonOrderedTopChartsCollection> {

    public NonOrderedTopChartsCollection() {
        clear();
    }

    public NonOrderedTopChartsCollection clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NonOrderedTopChartsCollection)) {
            return false;
        }
        NonOrderedTopChartsCollection other = (NonOrderedTopChartsCollection) o;
        // Null and empty unknown data are treated alike, so two freshly cleared instances compare
        // equal.
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        } else {
            return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
        }
    }

    public int hashCode() {
        int result = (getClass().getName().hashCode() + 527) * 31;
        // Unlike the classes with fields, the unknown-data hash is added here without a further
        // multiply by 31.
        result = result
                + (unknownFieldData != null && !unknownFieldData.isEmpty() ? unknownFieldData.hashCode() : 0);
        return result;
    }

    public NonOrderedTopChartsCollection mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every field lands here, since no known tags are declared; false at an
                    // end-group tag stops parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
