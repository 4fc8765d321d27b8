/*
 * Holds a nano-runtime protocol buffer message with no declared fields. Every field read by
 * mergeFrom is kept in the inherited unknownFieldData. That data alone decides both equality and
 * the hash code.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsSecurityInfoAssistContainer
        extends ExtendableMessageNano<MyAppsSecurityInfoAssistContainer> {

    public MyAppsSecurityInfoAssistContainer() {
        clear();
    }

    /**
     * Clears unknown fields and sets cachedSize to -1 so the size is worked out again before
     * writing.
     */
    public MyAppsSecurityInfoAssistContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsSecurityInfoAssistContainer) {
            MyAppsSecurityInfoAssistContainer container = (MyAppsSecurityInfoAssistContainer) o;
            // A null unknownFieldData is taken as equal to an empty one, since both mean no fields
            // were kept.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * Null or empty unknown data adds 0, yielding (nameHash + 527) * 31, so hashing agrees with
     * equals.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsSecurityInfoAssistContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Tag 0 marks the end of input; other tags are stored as unknown fields, and parsing stops
        // if storeUnknownField returns false.
        while (true) {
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
