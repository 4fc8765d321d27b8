/*
 * Represents a message with no declared fields. Every tag read by mergeFrom is kept as unknown
 * field data, which is the only state that equals, hashCode and clear touch.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class CollectionWithReasons extends ExtendableMessageNano<CollectionWithReasons> {
    public CollectionWithReasons() {
        clear();
    }

    public CollectionWithReasons clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object arg) {
        if (arg == this) {
            return true;
        }
        if (!(arg instanceof CollectionWithReasons)) {
            return false;
        }
        CollectionWithReasons other = (CollectionWithReasons) arg;
        // A null list and an empty one are treated as equal, and hashCode stays consistent by
        // giving both 0.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        int result;
        int result2 = (getClass().getName().hashCode() + 527) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            result = 0;
        } else {
            result = this.unknownFieldData.hashCode();
        }
        return result + result2;
    }

    public CollectionWithReasons mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which finishes the merge.
                case 0:
                    return this;
                default:
                    // Returns when storeUnknownField reports an end-group tag, leaving any bytes
                    // after it for the enclosing reader.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
