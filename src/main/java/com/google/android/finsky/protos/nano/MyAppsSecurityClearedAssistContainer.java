/*
 * Holds a nano-runtime protocol buffer message with no fields of its own. mergeFrom stores every
 * field it meets in the inherited unknownFieldData. equals and hashCode both depend only on that
 * stored data, treating null and empty alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsSecurityClearedAssistContainer
        extends ExtendableMessageNano<MyAppsSecurityClearedAssistContainer> {

    public MyAppsSecurityClearedAssistContainer() {
        clear();
    }

    /**
     * Returns the instance to its empty state; cachedSize -1 marks the serialized size as unknown
     * until recomputed.
     */
    public MyAppsSecurityClearedAssistContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsSecurityClearedAssistContainer) {
            MyAppsSecurityClearedAssistContainer container =
                    (MyAppsSecurityClearedAssistContainer) o;
            // Empty and null unknown data compare equal, so a newly built message equals one
            // parsed from an empty stream.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData
                        .isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * For null or empty unknown data the hash is (nameHash + 527) * 31, matching the equality rule
     * above.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsSecurityClearedAssistContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Loops until tag 0, the end of input; each other tag is kept as unknown, and a false
        // result from storeUnknownField ends the loop.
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
