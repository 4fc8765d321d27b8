/*
 * Defines a message with no known fields. mergeFrom passes every tag to storeUnknownField, so
 * whatever arrives is kept only as unknown-field data, which the inherited writeTo and
 * computeSerializedSize emit again. equals and hashCode therefore depend only on the class and
 * that unknown-field store. A null store and an empty one are treated alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class CategoryLinksContainer extends ExtendableMessageNano<CategoryLinksContainer> {
    public CategoryLinksContainer() {
        this.clear();
    }

    public CategoryLinksContainer clear() {
        this.unknownFieldData = null;
        // -1 means no serialized size has been computed since the last reset, so a stale size is
        // not reused after clear.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            return equal;
        }

        if(!(other instanceof CategoryLinksContainer)) {
            return false;
        }

        // With no known fields, the unknown-field store is the only content compared.
        if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if(((CategoryLinksContainer) other).unknownFieldData == null) {
                return equal;
            }

            if(((CategoryLinksContainer) other).unknownFieldData.isEmpty()) {
                return equal;
            }

            return false;
        }

        return this.unknownFieldData.equals(((CategoryLinksContainer) other).unknownFieldData);
    }

    public int hashCode() {
        // 0x20F is 527 and 0x1F is 31. With no known fields, only the class name feeds the base
        // hash before the unknown-field hash is added.
        int result = (this.getClass().getName().hashCode() + 0x20F) * 0x1F;
        int unknownHash = this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? 0 : this.unknownFieldData.hashCode();
        return result + unknownHash;
    }

    public CategoryLinksContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // The switch has only a default branch, so every non-zero tag goes to
            // storeUnknownField. A false return stops parsing and returns the message as read so
            // far.
            switch(tag) {
                default: {
                    if(super.storeUnknownField(input, tag)) {
                        continue;
                    }

                    return this;
                }
            }
        }

        return this;
    }
}
