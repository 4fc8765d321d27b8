/*
 * Holds a nano-runtime protocol buffer message with no fields of its own. Parsing places every
 * incoming field in the inherited unknownFieldData. Equality and the hash are computed from that
 * data only, with null and empty treated alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsUpdatesAvailableContainer
        extends ExtendableMessageNano<MyAppsUpdatesAvailableContainer> {

    public MyAppsUpdatesAvailableContainer() {
        clear();
    }

    /**
     * Empties the unknown data and sets cachedSize to -1 so the size is recalculated on the next
     * write.
     */
    public MyAppsUpdatesAvailableContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsUpdatesAvailableContainer) {
            MyAppsUpdatesAvailableContainer container = (MyAppsUpdatesAvailableContainer) o;
            // Null and empty unknown data compare as equal, since both mean the message holds no
            // fields.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * Null or empty unknown data gives (nameHash + 527) * 31, keeping equal messages on the same
     * hash.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsUpdatesAvailableContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads until tag 0, the end of input; all other tags go to storeUnknownField, and a false
        // return stops parsing early.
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
