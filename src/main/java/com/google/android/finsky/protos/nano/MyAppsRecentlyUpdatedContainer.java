/*
 * Holds a nano-runtime protocol buffer message with no declared fields. mergeFrom keeps every
 * incoming field in the inherited unknownFieldData, and equals and hashCode compare only that
 * data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsRecentlyUpdatedContainer extends ExtendableMessageNano<MyAppsRecentlyUpdatedContainer> {

    public MyAppsRecentlyUpdatedContainer() {
        clear();
    }

    /**
     * Resets to the empty state: no unknown fields, and a cachedSize of -1 so the size is
     * recalculated.
     */
    public MyAppsRecentlyUpdatedContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsRecentlyUpdatedContainer) {
            MyAppsRecentlyUpdatedContainer container = (MyAppsRecentlyUpdatedContainer) o;
            // An instance with null unknown data equals one whose unknown data is empty, since
            // neither carries fields.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * Adds 0 for null or empty unknown data, so messages that equals accepts as equal hash to the
     * same (nameHash + 527) * 31.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsRecentlyUpdatedContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Reads tags until 0, the end of input; each tag is passed to storeUnknownField, and
            // parsing returns early if it refuses one.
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
