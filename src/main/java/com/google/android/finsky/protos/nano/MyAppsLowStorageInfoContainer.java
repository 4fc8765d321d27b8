/*
 * Holds a field-less nano-runtime protocol buffer message. Whatever fields arrive on input are
 * kept only in the inherited unknownFieldData, which alone decides equality and the hash.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsLowStorageInfoContainer extends ExtendableMessageNano<MyAppsLowStorageInfoContainer> {

    public MyAppsLowStorageInfoContainer() {
        clear();
    }

    /**
     * Clears unknown fields and marks the cached size as not yet computed (-1) so the instance can
     * be reused.
     */
    public MyAppsLowStorageInfoContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsLowStorageInfoContainer) {
            MyAppsLowStorageInfoContainer container = (MyAppsLowStorageInfoContainer) o;
            // Null and empty unknown data are treated alike, so two messages with nothing stored
            // compare equal.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * With no unknown data the result is (nameHash + 527) * 31, the same for null and empty, as
     * equals requires.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsLowStorageInfoContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tag 0 signals end of input; every other tag is stored as unknown, and a false return
            // from storeUnknownField ends parsing.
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
