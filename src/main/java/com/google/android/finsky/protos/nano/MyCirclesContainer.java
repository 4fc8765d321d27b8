/*
 * Holds a nano-runtime protocol buffer message that declares no fields. mergeFrom keeps all parsed
 * fields in the inherited unknownFieldData. equals and hashCode are based solely on that data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyCirclesContainer extends ExtendableMessageNano<MyCirclesContainer> {

    public MyCirclesContainer() {
        clear();
    }

    /**
     * Drops unknown fields and sets cachedSize to -1, marking the serialized size as not yet
     * computed.
     */
    public MyCirclesContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyCirclesContainer) {
            MyCirclesContainer container = (MyCirclesContainer) o;
            // Null and empty unknownFieldData are equivalent, so two messages without stored
            // fields are equal.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * No unknown data, null or empty, gives (nameHash + 527) * 31, which agrees with equals.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyCirclesContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tag 0 ends the input; each other tag is stored as unknown, and parsing returns early
            // if storeUnknownField returns false.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
