/*
 * Holds a nano-runtime protocol buffer message that declares no fields of its own. Every field
 * read from input lands in the inherited unknownFieldData, and equality, hashing and parsing all
 * depend on that data alone.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsLowStorageAlertContainer extends ExtendableMessageNano<MyAppsLowStorageAlertContainer> {

    public MyAppsLowStorageAlertContainer() {
        clear();
    }

    /**
     * Drops stored unknown fields and sets cachedSize to -1 so the size is recomputed on the next
     * write.
     */
    public MyAppsLowStorageAlertContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsLowStorageAlertContainer) {
            MyAppsLowStorageAlertContainer container = (MyAppsLowStorageAlertContainer) o;
            // Null and empty unknownFieldData count as equal, so a fresh instance equals one
            // parsed from empty input.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * Null or empty unknown data adds 0, giving (nameHash + 527) * 31 for both, which keeps the
     * hash in step with equals.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsLowStorageAlertContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tag 0 ends the input; any other tag is handed to storeUnknownField, and parsing
            // stops early if that call returns false.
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
